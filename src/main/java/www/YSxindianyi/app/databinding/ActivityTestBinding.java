/*
 * Binds activity_test, whose ScrollView root contains twelve Buttons, twelve CheckBoxes, four
 * TextViews and one ImageView. inflate produces the tree, attaches it to a parent only when
 * requested, and hands it to bind. bind resolves all twenty-nine children by id one after another.
 * It either returns a binding with every field set or throws naming the first missing id, so any
 * binding a caller holds has passed every lookup.
 */
package www.YSxindianyi.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.YSxindianyi.app.R;

/** Holds the views of activity_test. */
public final class ActivityTestBinding implements ViewBinding {
  /**
   * The root is a ScrollView, so getRoot returns that type, and the cast in bind requires the
   * layout's top element to be one.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The twelve Button fields appear in the same order bind looks them up. Each holds the view
   * found inside the root itself, as returned by the lookup.
   */
  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  @NonNull
  public final Button btn4;

  @NonNull
  public final Button btn5;

  @NonNull
  public final Button btn7;

  @NonNull
  public final Button btn8;

  @NonNull
  public final Button btn9;

  @NonNull
  public final Button btnEnd;

  @NonNull
  public final Button btnOld;

  @NonNull
  public final Button btnRr;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final Button btnSystem;

  /**
   * CheckBox fields are ordered as text, so cb10 to cb12 sit between cb1 and cb2. bind checks them
   * in this same order, which decides which id the exception reports when several are missing.
   */
  @NonNull
  public final CheckBox cb1;

  @NonNull
  public final CheckBox cb10;

  @NonNull
  public final CheckBox cb11;

  @NonNull
  public final CheckBox cb12;

  @NonNull
  public final CheckBox cb2;

  @NonNull
  public final CheckBox cb3;

  @NonNull
  public final CheckBox cb4;

  @NonNull
  public final CheckBox cb5;

  @NonNull
  public final CheckBox cb6;

  @NonNull
  public final CheckBox cb7;

  @NonNull
  public final CheckBox cb8;

  @NonNull
  public final CheckBox cb9;

  /**
   * These two fields are typed as TextView, so callers see only TextView methods through them
   * unless they cast.
   */
  @NonNull
  public final TextView etCodeRead;

  @NonNull
  public final TextView etCodeSend;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTimeE;

  @NonNull
  public final TextView tvTimeS;

  /**
   * Takes the root and all twenty-nine views by position. Many arguments share a type, so swapping
   * two of the same type would still compile; the argument order in bind must match this parameter
   * list.
   */
  private ActivityTestBinding(@NonNull ScrollView rootView, @NonNull Button btn2,
      @NonNull Button btn3, @NonNull Button btn4, @NonNull Button btn5, @NonNull Button btn7,
      @NonNull Button btn8, @NonNull Button btn9, @NonNull Button btnEnd, @NonNull Button btnOld,
      @NonNull Button btnRr, @NonNull Button btnStart, @NonNull Button btnSystem,
      @NonNull CheckBox cb1, @NonNull CheckBox cb10, @NonNull CheckBox cb11, @NonNull CheckBox cb12,
      @NonNull CheckBox cb2, @NonNull CheckBox cb3, @NonNull CheckBox cb4, @NonNull CheckBox cb5,
      @NonNull CheckBox cb6, @NonNull CheckBox cb7, @NonNull CheckBox cb8, @NonNull CheckBox cb9,
      @NonNull TextView etCodeRead, @NonNull TextView etCodeSend, @NonNull ImageView ivBack,
      @NonNull TextView tvTimeE, @NonNull TextView tvTimeS) {
    this.rootView = rootView;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnEnd = btnEnd;
    this.btnOld = btnOld;
    this.btnRr = btnRr;
    this.btnStart = btnStart;
    this.btnSystem = btnSystem;
    this.cb1 = cb1;
    this.cb10 = cb10;
    this.cb11 = cb11;
    this.cb12 = cb12;
    this.cb2 = cb2;
    this.cb3 = cb3;
    this.cb4 = cb4;
    this.cb5 = cb5;
    this.cb6 = cb6;
    this.cb7 = cb7;
    this.cb8 = cb8;
    this.cb9 = cb9;
    this.etCodeRead = etCodeRead;
    this.etCodeSend = etCodeSend;
    this.ivBack = ivBack;
    this.tvTimeE = tvTimeE;
    this.tvTimeS = tvTimeS;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root receives no container layout params and is left detached for the
   * caller to place.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false, so the root's layout_ attributes are resolved
    // against parent while attaching stays under this method's own flag.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    int id;
    // Each of the twenty-nine steps stores the target id, searches, then breaks on null. The block
    // therefore exits with id set to the failing view, and only reaching the end builds the
    // binding.
    missingId: {
      id = R.id.btn_2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_3;
      Button btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn_4;
      Button btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn_5;
      Button btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn_7;
      Button btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn_8;
      Button btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn_9;
      Button btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.btn_end;
      Button btnEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnEnd == null) {
        break missingId;
      }

      id = R.id.btn_old;
      Button btnOld = ViewBindings.findChildViewById(rootView, id);
      if (btnOld == null) {
        break missingId;
      }

      id = R.id.btn_rr;
      Button btnRr = ViewBindings.findChildViewById(rootView, id);
      if (btnRr == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btn_system;
      Button btnSystem = ViewBindings.findChildViewById(rootView, id);
      if (btnSystem == null) {
        break missingId;
      }

      // Lookups switch from Buttons to CheckBoxes here. A view whose id matches but whose class is
      // not the declared type fails at the assignment with a ClassCastException instead of
      // breaking out.
      id = R.id.cb1;
      CheckBox cb1 = ViewBindings.findChildViewById(rootView, id);
      if (cb1 == null) {
        break missingId;
      }

      id = R.id.cb10;
      CheckBox cb10 = ViewBindings.findChildViewById(rootView, id);
      if (cb10 == null) {
        break missingId;
      }

      id = R.id.cb11;
      CheckBox cb11 = ViewBindings.findChildViewById(rootView, id);
      if (cb11 == null) {
        break missingId;
      }

      id = R.id.cb12;
      CheckBox cb12 = ViewBindings.findChildViewById(rootView, id);
      if (cb12 == null) {
        break missingId;
      }

      id = R.id.cb2;
      CheckBox cb2 = ViewBindings.findChildViewById(rootView, id);
      if (cb2 == null) {
        break missingId;
      }

      id = R.id.cb3;
      CheckBox cb3 = ViewBindings.findChildViewById(rootView, id);
      if (cb3 == null) {
        break missingId;
      }

      id = R.id.cb4;
      CheckBox cb4 = ViewBindings.findChildViewById(rootView, id);
      if (cb4 == null) {
        break missingId;
      }

      id = R.id.cb5;
      CheckBox cb5 = ViewBindings.findChildViewById(rootView, id);
      if (cb5 == null) {
        break missingId;
      }

      id = R.id.cb6;
      CheckBox cb6 = ViewBindings.findChildViewById(rootView, id);
      if (cb6 == null) {
        break missingId;
      }

      id = R.id.cb7;
      CheckBox cb7 = ViewBindings.findChildViewById(rootView, id);
      if (cb7 == null) {
        break missingId;
      }

      id = R.id.cb8;
      CheckBox cb8 = ViewBindings.findChildViewById(rootView, id);
      if (cb8 == null) {
        break missingId;
      }

      id = R.id.cb9;
      CheckBox cb9 = ViewBindings.findChildViewById(rootView, id);
      if (cb9 == null) {
        break missingId;
      }

      // Example: if et_code_read is absent but all earlier views exist, the 24 prior lookups
      // succeed and id holds R.id.et_code_read when the block exits.
      id = R.id.et_code_read;
      TextView etCodeRead = ViewBindings.findChildViewById(rootView, id);
      if (etCodeRead == null) {
        break missingId;
      }

      id = R.id.et_code_send;
      TextView etCodeSend = ViewBindings.findChildViewById(rootView, id);
      if (etCodeSend == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_time_e;
      TextView tvTimeE = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeE == null) {
        break missingId;
      }

      id = R.id.tv_time_s;
      TextView tvTimeS = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeS == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with the root cast to ScrollView.
      return new ActivityTestBinding((ScrollView) rootView, btn2, btn3, btn4, btn5, btn7, btn8,
          btn9, btnEnd, btnOld, btnRr, btnStart, btnSystem, cb1, cb10, cb11, cb12, cb2, cb3, cb4,
          cb5, cb6, cb7, cb8, cb9, etCodeRead, etCodeSend, ivBack, tvTimeE, tvTimeS);
    }
    // getResourceName gives the package-qualified name of the missing id, which is concatenated
    // into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
