/*
 * Holds typed references to the views of the lounge welcome layout so callers avoid repeated
 * lookups. The inflate overloads inflate that layout and hand its root to bind. bind looks up each
 * of the twelve child views by ID in a fixed order, and either builds the binding or throws naming
 * the first ID it could not find. The finished binding exposes the root through getRoot and each
 * child as a final public field that does not change after construction.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.button.ChatStartButton;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import com.dordavel.channel.plugin.android.view.layout.ChBorderLayout;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;
import com.dordavel.channel.plugin.android.view.textview.EllipsizeTextView;

import io.channel.plugin.android.view.base.ChCardView;
import io.channel.plugin.android.view.base.ChImageView;
import io.channel.plugin.android.view.base.ChLinearLayout;

public final class ChViewLoungeWelcomeBinding implements ViewBinding {
  /**
   * Root view of the inflated layout. bind casts whatever view it is given to this type, so a root
   * of another type fails with a ClassCastException after every child lookup has succeeded.
   */
  @NonNull
  private final ChLinearLayout rootView;

  @NonNull
  public final AvatarLayout chAvatarLoungeWelcomePreview;

  @NonNull
  public final ChatStartButton chButtonLoungeWelcomeStart;

  @NonNull
  public final ChLinearLayout chButtonLoungeWelcomeWorkingTime;

  @NonNull
  public final ChImageView chIconLoungeWelcomeWorkingTimeChevron;

  @NonNull
  public final ChImageView chIconLoungeWelcomeWorkingTimeInfo;

  @NonNull
  public final ChCardView chLayoutLoungeWelcomeOutOfWorking;

  @NonNull
  public final ChCardView chLayoutLoungeWelcomePreview;

  @NonNull
  public final ChBorderLayout chRootAvatarLayout;

  @NonNull
  public final ChTextView chTextLoungeWelcomeOutOfWorkingMessage;

  @NonNull
  public final EllipsizeTextView chTextLoungeWelcomePreviewMessage;

  @NonNull
  public final ChTextView chTextLoungeWelcomePreviewName;

  @NonNull
  public final ChTextView chTextLoungeWelcomeWorkingTime;

  /**
   * Private so that instances come only from bind, which has already found every argument and
   * checked that none is null.
   */
  private ChViewLoungeWelcomeBinding(@NonNull ChLinearLayout rootView,
      @NonNull AvatarLayout chAvatarLoungeWelcomePreview,
      @NonNull ChatStartButton chButtonLoungeWelcomeStart,
      @NonNull ChLinearLayout chButtonLoungeWelcomeWorkingTime,
      @NonNull ChImageView chIconLoungeWelcomeWorkingTimeChevron,
      @NonNull ChImageView chIconLoungeWelcomeWorkingTimeInfo,
      @NonNull ChCardView chLayoutLoungeWelcomeOutOfWorking,
      @NonNull ChCardView chLayoutLoungeWelcomePreview,
      @NonNull ChBorderLayout chRootAvatarLayout,
      @NonNull ChTextView chTextLoungeWelcomeOutOfWorkingMessage,
      @NonNull EllipsizeTextView chTextLoungeWelcomePreviewMessage,
      @NonNull ChTextView chTextLoungeWelcomePreviewName,
      @NonNull ChTextView chTextLoungeWelcomeWorkingTime) {
    this.rootView = rootView;
    this.chAvatarLoungeWelcomePreview = chAvatarLoungeWelcomePreview;
    this.chButtonLoungeWelcomeStart = chButtonLoungeWelcomeStart;
    this.chButtonLoungeWelcomeWorkingTime = chButtonLoungeWelcomeWorkingTime;
    this.chIconLoungeWelcomeWorkingTimeChevron = chIconLoungeWelcomeWorkingTimeChevron;
    this.chIconLoungeWelcomeWorkingTimeInfo = chIconLoungeWelcomeWorkingTimeInfo;
    this.chLayoutLoungeWelcomeOutOfWorking = chLayoutLoungeWelcomeOutOfWorking;
    this.chLayoutLoungeWelcomePreview = chLayoutLoungeWelcomePreview;
    this.chRootAvatarLayout = chRootAvatarLayout;
    this.chTextLoungeWelcomeOutOfWorkingMessage = chTextLoungeWelcomeOutOfWorkingMessage;
    this.chTextLoungeWelcomePreviewMessage = chTextLoungeWelcomePreviewMessage;
    this.chTextLoungeWelcomePreviewName = chTextLoungeWelcomePreviewName;
    this.chTextLoungeWelcomeWorkingTime = chTextLoungeWelcomeWorkingTime;
  }

  /**
   * Returns the same root instance bind received, as the ViewBinding contract requires.
   */
  @Override
  @NonNull
  public ChLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating detached: it passes a null parent and false, so the caller must add the
   * returned root to a hierarchy itself.
   */
  @NonNull
  public static ChViewLoungeWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since it is then
   * dereferenced to add the root.
   */
  @NonNull
  public static ChViewLoungeWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because inflating with attachToRoot true would return
    // the parent rather than the inflated view. The parent is still used to build the root's
    // layout parameters, and the root is added by hand below.
    View root = inflater.inflate(R.layout.ch_view_lounge_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child beneath rootView, and all twelve must be present for a binding to
   * be returned.
   */
  @NonNull
  public static ChViewLoungeWelcomeBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each lookup below first stores its ID and then breaks out of this block on a null result, so
    // the checks run in order and stop at the first missing view. For example, if the start button
    // is absent, id remains ch_buttonLoungeWelcomeStart and the later lookups never run.
    missingId: {
      id = R.id.ch_avatarLoungeWelcomePreview;
      AvatarLayout chAvatarLoungeWelcomePreview = rootView.findViewById(id);
      if (chAvatarLoungeWelcomePreview == null) {
        break missingId;
      }

      id = R.id.ch_buttonLoungeWelcomeStart;
      ChatStartButton chButtonLoungeWelcomeStart = rootView.findViewById(id);
      if (chButtonLoungeWelcomeStart == null) {
        break missingId;
      }

      id = R.id.ch_buttonLoungeWelcomeWorkingTime;
      ChLinearLayout chButtonLoungeWelcomeWorkingTime = rootView.findViewById(id);
      if (chButtonLoungeWelcomeWorkingTime == null) {
        break missingId;
      }

      id = R.id.ch_iconLoungeWelcomeWorkingTimeChevron;
      ChImageView chIconLoungeWelcomeWorkingTimeChevron = rootView.findViewById(id);
      if (chIconLoungeWelcomeWorkingTimeChevron == null) {
        break missingId;
      }

      id = R.id.ch_iconLoungeWelcomeWorkingTimeInfo;
      ChImageView chIconLoungeWelcomeWorkingTimeInfo = rootView.findViewById(id);
      if (chIconLoungeWelcomeWorkingTimeInfo == null) {
        break missingId;
      }

      id = R.id.ch_layoutLoungeWelcomeOutOfWorking;
      ChCardView chLayoutLoungeWelcomeOutOfWorking = rootView.findViewById(id);
      if (chLayoutLoungeWelcomeOutOfWorking == null) {
        break missingId;
      }

      id = R.id.ch_layoutLoungeWelcomePreview;
      ChCardView chLayoutLoungeWelcomePreview = rootView.findViewById(id);
      if (chLayoutLoungeWelcomePreview == null) {
        break missingId;
      }

      id = R.id.ch_rootAvatarLayout;
      ChBorderLayout chRootAvatarLayout = rootView.findViewById(id);
      if (chRootAvatarLayout == null) {
        break missingId;
      }

      id = R.id.ch_textLoungeWelcomeOutOfWorkingMessage;
      ChTextView chTextLoungeWelcomeOutOfWorkingMessage = rootView.findViewById(id);
      if (chTextLoungeWelcomeOutOfWorkingMessage == null) {
        break missingId;
      }

      id = R.id.ch_textLoungeWelcomePreviewMessage;
      EllipsizeTextView chTextLoungeWelcomePreviewMessage = rootView.findViewById(id);
      if (chTextLoungeWelcomePreviewMessage == null) {
        break missingId;
      }

      id = R.id.ch_textLoungeWelcomePreviewName;
      ChTextView chTextLoungeWelcomePreviewName = rootView.findViewById(id);
      if (chTextLoungeWelcomePreviewName == null) {
        break missingId;
      }

      id = R.id.ch_textLoungeWelcomeWorkingTime;
      ChTextView chTextLoungeWelcomeWorkingTime = rootView.findViewById(id);
      if (chTextLoungeWelcomeWorkingTime == null) {
        break missingId;
      }

      // Reached only when every lookup found its view.
      return new ChViewLoungeWelcomeBinding((ChLinearLayout) rootView,
          chAvatarLoungeWelcomePreview, chButtonLoungeWelcomeStart,
          chButtonLoungeWelcomeWorkingTime, chIconLoungeWelcomeWorkingTimeChevron,
          chIconLoungeWelcomeWorkingTimeInfo, chLayoutLoungeWelcomeOutOfWorking,
          chLayoutLoungeWelcomePreview, chRootAvatarLayout, chTextLoungeWelcomeOutOfWorkingMessage,
          chTextLoungeWelcomePreviewMessage, chTextLoungeWelcomePreviewName,
          chTextLoungeWelcomeWorkingTime);
    }
    // Turns the failing numeric ID into its resource name for a readable message; this line is
    // reached only through a break above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
