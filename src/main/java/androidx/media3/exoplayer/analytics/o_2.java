/*
 * Bundles several small callbacks into one object: an ObjectInputStream provider, a listener-set
 * event, and Function, Predicate, ToIntFunction and Consumer lambdas used over plugin, user,
 * channel, message, reaction, file and button values. The int chosen at construction is stored
 * once and every interface method switches on it, so a single instance answers differently
 * depending on which interface the caller invokes it through. Each branch casts its argument to
 * the type that branch expects, so pairing a code with the wrong input type fails with
 * ClassCastException rather than giving a default result.
 */
package androidx.media3.exoplayer.analytics;

import android.content.Intent;
import android.os.Bundle;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import com.vungle.ads.internal.util.FileUtility;
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity;
import com.dordavel.channel.plugin.android.activity.chat.dialog.ReactionsDialog;
import com.dordavel.channel.plugin.android.activity.chat.view.attachment.AttachmentsLayout;
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.MessageContentView;
import com.dordavel.channel.plugin.android.activity.chat.viewholder.AbsHostMessageHolder;
import com.dordavel.channel.plugin.android.activity.chat.viewholder.BaseMessageHolder;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.UserChatItem;
import com.dordavel.channel.plugin.android.activity.common.userchat.viewholder.ChatHolder;
import com.dordavel.channel.plugin.android.model.repo.PluginRepo;
import com.dordavel.channel.plugin.android.model.rest.Button;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.Reaction;
import com.dordavel.channel.plugin.android.model.rest.SupportBotButton;
import com.dordavel.channel.plugin.android.model.rest.User;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.annimon.stream.function.ToIntFunction;

import io.channel.plugin.android.model.api.Channel;
import io.channel.plugin.android.model.entity.ProfileEntity;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

/**
 * Only the code fixes behaviour, and the same code can mean different branches in different
 * methods: for example, 10 returns a reaction count from apply but falls through to UserChatItem.a
 * in test.
 */
public final class o_2 implements ListenerSet.Event, FileUtility.ObjectInputStreamProvider, Function, Predicate, ToIntFunction, Consumer {
    // Selects which of the merged function bodies runs.
    public final int b;

    public o_2(int i) {
        this.b = i;
    }

    public o_2(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int i) {
        this.b = i;
    }

    @Override // com.vungle.ads.internal.util.FileUtility.ObjectInputStreamProvider
    public final ObjectInputStream provideObjectInputStream(InputStream inputStream) throws IOException {
        // Ignores b: every instance returns whatever FileUtility.a builds from the stream, and an
        // IOException from it reaches the caller unchanged.
        return FileUtility.a(inputStream);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Code 0 calls N and code 1 calls a on the listener; every other code, including negative
        // ones, calls D.
        switch (this.b) {
            case 0:
                ((AnalyticsListener) obj).N();
                return;
            case 1:
                ((AnalyticsListener) obj).a();
                return;
            default:
                ((AnalyticsListener) obj).D();
                return;
        }
    }

    @Override // com.annimon.stream.function.Function
    public final Object apply(Object obj) {
        // Most codes read one property off the cast argument, while 4, 5, 6 and 14 pass it to
        // static helpers instead; codes 18, 19 and 21 all return the message id.
        switch (this.b) {
            case 1:
                return ((PluginRepo) obj).getUser();
            case 2:
                return ((User) obj).getPopUpChatId();
            case 3:
                return ((Channel) obj).getId();
            case 4:
                return ChatActivity.v((Bundle) obj);
            case 5:
                return ChatActivity.p((Intent) obj);
            case 6:
                return ReactionsDialog.f((Reaction) obj);
            case 7:
            case 8:
            case 9:
            case 11:
            case 15:
            case 16:
            // Codes 0, 7, 8, 9, 11, 15, 16 and 24, and any value above 28 or below 0, end here and
            // treat the argument as a Button.
            default:
                return ChatHolder.a((Button) obj);
            case 10:
                return ((Reaction) obj).getCount();
            case 12:
                return ((ProfileEntity) obj).getName();
            case 13:
                return ((SupportBotButton) obj).getText();
            case 14:
                return AbsHostMessageHolder.d((String) obj);
            case 17:
                return ((Message) obj).getMarketing();
            case 18:
                return ((Message) obj).getId();
            case 19:
                return ((Message) obj).getId();
            case 20:
                return ((Message) obj).getWebPage();
            case 21:
                return ((Message) obj).getId();
            case 22:
                return ((Message) obj).getButtons();
            case 23:
                return ((Message) obj).getPlainText();
            case 25:
                return ((Message) obj).getForm();
            case 26:
                return ((Message) obj).getFiles();
            case 27:
                // isDeleted gives a primitive, so it is boxed to satisfy the Object return type.
                return Boolean.valueOf(((Message) obj).isDeleted());
            case 28:
                return ((Message) obj).getState();
        }
    }

    @Override // com.annimon.stream.function.ToIntFunction
    public final int applyAsInt(Object obj) {
        // With only a default arm, every code gives the same result.
        switch (this.b) {
            default:
                // Unboxes the argument; a null input throws NullPointerException and a non-Integer
                // throws ClassCastException.
                return ((Integer) obj).intValue();
        }
    }

    @Override // com.annimon.stream.function.Consumer
    public final void accept(Object obj) {
        // Code 15 routes to BaseMessageHolder.b; all other codes use BaseMessageHolder.a, both on
        // the same MessageContentView.
        switch (this.b) {
            case 15:
                BaseMessageHolder.b((MessageContentView) obj);
                return;
            default:
                BaseMessageHolder.a((MessageContentView) obj);
                return;
        }
    }

    @Override // com.annimon.stream.function.Predicate
    public final boolean test(Object obj) {
        // Only codes 7, 8 and 9 test a File; every other code, listed or not, casts the argument
        // to String and asks UserChatItem.a.
        switch (this.b) {
            case 7:
                return ((File) obj).isVideo();
            case 8:
                return ((File) obj).isImage();
            case 9:
                return AttachmentsLayout.a((File) obj);
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            default:
                return UserChatItem.a((String) obj);
        }
    }
}
