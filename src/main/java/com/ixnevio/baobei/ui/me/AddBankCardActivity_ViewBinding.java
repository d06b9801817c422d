/*
 * Fills AddBankCardActivity's view fields by id from the given source and wires the new-card
 * button to the activity's onClick, then undoes both in unbind. The constructor does all the
 * binding, and unbind works once; a second call throws because the target reference is already
 * cleared.
 */
package com.ixnevio.baobei.ui.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixnevio.baobei.R;
import com.ixnevio.baobei.util.TopBar;

public class AddBankCardActivity_ViewBinding<T extends AddBankCardActivity> implements Unbinder {
  protected T target;

  private View btNewCardView;

  public AddBankCardActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.topBar = finder.findRequiredViewAsType(source, R.id.navigation, "field 'topBar'", TopBar.class);
    target.etNumber = finder.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // The button view is also kept in btNewCardView so that unbind can still remove its listener
    // after the activity's field has been nulled.
    view = finder.findRequiredView(source, R.id.bt_new_card, "field 'btNewCard' and method 'onClick'");
    target.btNewCard = finder.castView(view, R.id.bt_new_card, "field 'btNewCard'", Button.class);
    btNewCardView = view;
    // ButterKnife's debouncing listener filters quick repeat taps before forwarding to
    // target.onClick, which limits duplicate addBankCard requests from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null as the last step below, so this check is what makes a second unbind
    // fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.etNumber = null;
    target.etName = null;
    target.btNewCard = null;

    btNewCardView.setOnClickListener(null);
    btNewCardView = null;

    this.target = null;
  }
}
