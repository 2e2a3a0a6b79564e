/*
 * Binds the fragment_share_dialog layout, whose LinearLayout root holds four LinearLayout
 * children. inflate creates the tree and optionally attaches it, then bind finds each child by id
 * in the order ll_chat, ll_chat_f, ll_no, ll_people. If one is missing, bind stops and throws a
 * NullPointerException naming that id. Otherwise it returns an instance whose public fields point
 * straight at the views.
 */
package www.YSxindianyi.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.YSxindianyi.app.R;

public final class FragmentShareDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llChatF;

  @NonNull
  public final LinearLayout llNo;

  @NonNull
  public final LinearLayout llPeople;

  private FragmentShareDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llChat,
      @NonNull LinearLayout llChatF, @NonNull LinearLayout llNo, @NonNull LinearLayout llPeople) {
    this.rootView = rootView;
    this.llChat = llChat;
    this.llChatF = llChatF;
    this.llNo = llNo;
    this.llPeople = llPeople;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so the root comes back detached and without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied manually below, so the view passed to bind is always the layout
    // root and never the parent.
    View root = inflater.inflate(R.layout.fragment_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.ll_chat;
      LinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      // Both ll_chat and ll_chat_f must be present; each is checked separately, so the message
      // names whichever of the two is missing.
      id = R.id.ll_chat_f;
      LinearLayout llChatF = ViewBindings.findChildViewById(rootView, id);
      if (llChatF == null) {
        break missingId;
      }

      id = R.id.ll_no;
      LinearLayout llNo = ViewBindings.findChildViewById(rootView, id);
      if (llNo == null) {
        break missingId;
      }

      id = R.id.ll_people;
      LinearLayout llPeople = ViewBindings.findChildViewById(rootView, id);
      if (llPeople == null) {
        break missingId;
      }

      return new FragmentShareDialogBinding((LinearLayout) rootView, llChat, llChatF, llNo,
          llPeople);
    }
    // id still holds the lookup that failed, so the message names that view instead of a generic
    // failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
