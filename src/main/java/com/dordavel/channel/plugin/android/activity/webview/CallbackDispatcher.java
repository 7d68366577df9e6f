/*
 * Packs many small callbacks into one class, where the integer type given at construction picks
 * which branch each interface method runs. One instance can therefore act as a mapper, filter,
 * array generator, map-state key and update checker, or consumer. Each method switches on type and
 * casts its argument to the class that branch expects, so a value of another class throws
 * ClassCastException. Codes a method does not list fall to its default branch, so the same type
 * can mean different things in different methods, and accept ignores type entirely.
 */
package com.dordavel.channel.plugin.android.activity.webview;

import android.content.Context;
import android.webkit.MimeTypeMap;

import androidx.core.util.Pair;

import com.dordavel.channel.plugin.android.action.MarketingAction;
import com.dordavel.channel.plugin.android.deserializer.MessageDeserializer;
import com.dordavel.channel.plugin.android.enumerate.DayOfWeekType;
import com.dordavel.channel.plugin.android.global.PrefSupervisor;
import com.dordavel.channel.plugin.android.model.repo.LoungeRepo;
import com.dordavel.channel.plugin.android.model.repo.MessagesRepo;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.model.rest.Marketing;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.Session;
import com.dordavel.channel.plugin.android.model.rest.SupportBotButton;
import com.dordavel.channel.plugin.android.model.rest.User;
import com.dordavel.channel.plugin.android.model.rest.media.instagram.Instagram;
import com.dordavel.channel.plugin.android.model.rest.media.instagram.InstagramChildren;
import com.dordavel.channel.plugin.android.model.rest.media.instagram.InstagramChildrenData;
import com.dordavel.channel.plugin.android.model.rest.media.instagram.InstagramData;
import com.dordavel.channel.plugin.android.network.ProgressRequestBody;
import com.dordavel.channel.plugin.android.network.UserAgentInterceptor;
import com.dordavel.channel.plugin.android.selector.ChannelSelector;
import com.dordavel.channel.plugin.android.store.TypingTextSaveStore;
import com.dordavel.channel.plugin.android.store.callback.MapStateCallback;
import com.dordavel.channel.plugin.android.store.callback.StateCallback;
import com.dordavel.channel.plugin.android.store.state.BooleanState;
import com.dordavel.channel.plugin.android.store.state.EnumState;
import com.dordavel.channel.plugin.android.util.io.FilenameUtils;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.IntFunction;
import com.annimon.stream.function.Predicate;
import okhttp3.MediaType;

import io.channel.plugin.android.model.api.Manager;
import io.channel.plugin.android.model.entity.Entity;

import java.util.HashMap;
import java.util.Map;

public final class CallbackDispatcher implements
        Function,
        Predicate,
        IntFunction,
        Consumer,
        MapStateCallback,
        StateCallback{

    /**
     * Selects the branch in every method and stays fixed for the life of the instance.
     */
    public final int type;
    public CallbackDispatcher(int type) {
        this.type = type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object apply(Object o) {
        switch (type) {
            case 0:
                String acceptType = (String) o;
                if(acceptType.startsWith(".")) {
                    return MimeTypeMap
                            .getSingleton()
                            .getMimeTypeFromExtension(acceptType.substring(1));
                } else {
                    return acceptType;
                }
            case 3:
                return MessageDeserializer.convertSupportBotButton((SupportBotButton) o);
            case 4:
                // Returns a new HashMap holding the same entries, so later puts or removes on the
                // result do not touch the source map.
                return new HashMap<>((Map) o);
            case 6:
                return ((Manager) o).getId();
            case 8:
                return ((Message) o).getMarketing();
            case 11:
                return ((DayOfWeekType) o).getIndex();
            case 12:
                return ((DayOfWeekType) o).getString();
            case 13:
                return DayOfWeekType.fromString((String) o);
            case 16:
                return FilenameUtils.getExtension((String) o);
            case 17:
                return ProgressRequestBody.getMimeType((String) o);
            case 18:
                return MediaType.parse((String) o);
            case 19:
                return ((Context) o).getContentResolver();
            case 20:
                return UserAgentInterceptor.getUserAgent((Context) o);
            case 21:
                return ((User) o).getId();
            // Codes not listed above, such as 1 or 22, read the JWT from PrefSupervisor with the
            // argument cast to Context.
            default:
                return PrefSupervisor.getJwt((Context) o);
        }
    }

    @Override
    public final boolean test(Object o) {
        switch (type) {
            case 1:
                String mimeType = (String) o;
                // Passes only non-null, non-empty strings, for example the output of case 0 of
                // apply when the extension was known.
                return mimeType != null && !mimeType.isEmpty();
            case 5:
                return LoungeRepo.filterManager((Manager) o);
            case 7:
                return MessagesRepo.filterMessage((Message) o);
            case 10:
                return ((File) o).isPreviewable();
            case 14:
                return Instagram.filterData((InstagramData) o);
            case 15:
                return InstagramChildren.filterData((InstagramChildrenData) o);
            // Any other code, including 0, treats the value as a String and tests it with
            // ChannelSelector.filterString.
            default:
                return ChannelSelector.filterString((String) o);
        }
    }

    @Override
    public final Object apply(int value) {
        // Both labels reach the same line, so every type yields a new String array of the
        // requested length, the shape Stream.toArray expects from a generator.
        switch(type) {
            case 0:
            default:
                return new String[value];
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object getKey(final Object t) {
        // Types 24 to 26 key pairs, sessions and messages; every other code treats the value as an
        // Entity keyed by its id, so two entities with the same id share one key.
        switch(type) {
            case 24:
                return TypingTextSaveStore.getPairKey((Pair) t);
            case 25:
                return ((Session) t).getChatId();
            case 26:
                return ((Message) t).getChatId();
            default:
                return ((Entity) t).getId();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean updated(final Object old, final Object newT) {
        // Only 27 compares Booleans; any other code compares the two values as enums, which throws
        // ClassCastException if they are not enums.
        switch(type) {
            case 27:
                return BooleanState.isUpdated((Boolean) old, (Boolean) newT);
            default:
                return EnumState.isUpdated((Enum) old, (Enum) newT);
        }
    }

    @Override
    public final void accept(final Object e) {
        // Ignores type: every instance sends a marketing view event for the given value.
        MarketingAction.sendViewEvent((Marketing) e);
    }
}
