/*
 * Declares the typed handle for the activity_create_invoice layout: one public final field per
 * view with an id, a bindable CreateInvoiceViewModel, and static inflate and bind factories. The
 * view fields are filled once, by the constructor, which the concrete subclass calls with the
 * views it found in the layout. setModel is left to that subclass, which stores into mModel and
 * updates the views. Every factory ends in ViewDataBinding.inflateInternal or bind for this
 * layout, and substitutes the default binding component when the caller gives none.
 */
package com.lannetro.mkinv.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.mkinv.ui.view.StatusBarView;
import com.lannetro.mkinv.ui.viewmodels.CreateInvoiceViewModel;

public abstract class ActivityCreateInvoiceBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected CreateInvoiceViewModel mModel;

    /**
     * Views are matched to parameters by position, so a subclass must pass them in exactly this
     * order. _localFieldCount tells the superclass how many observed slots to track.
     */
    protected ActivityCreateInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adViewContainer
        , TextView addCustomer
        , TextView addItems
        , ImageView back
        , LinearLayout banneradsPlacement
        , View bottomDivider
        , TextView customer
        , TextView customerTitle
        , ImageView done
        , TextView dueDate
        , TextView dueDtTitle
        , TextView invDtTitle
        , TextView invoiceDate
        , TextView invoiceEdit
        , TextView invoiceNumber
        , RecyclerView recyclerView
        , CheckBox roundOff
        , StatusBarView statusbar
        , RelativeLayout subTot
        , TextView title
        , Toolbar toolbar
        , TextView total
        , RelativeLayout totalAmount
        ) {
        // The superclass must be constructed first, as Java requires, before the view fields can
        // be assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.adViewContainer = adViewContainer;
        this.addCustomer = addCustomer;
        this.addItems = addItems;
        this.back = back;
        this.banneradsPlacement = banneradsPlacement;
        this.bottomDivider = bottomDivider;
        this.customer = customer;
        this.customerTitle = customerTitle;
        this.done = done;
        this.dueDate = dueDate;
        this.dueDtTitle = dueDtTitle;
        this.invDtTitle = invDtTitle;
        this.invoiceDate = invoiceDate;
        this.invoiceEdit = invoiceEdit;
        this.invoiceNumber = invoiceNumber;
        this.recyclerView = recyclerView;
        this.roundOff = roundOff;
        this.statusbar = statusbar;
        this.subTot = subTot;
        this.title = title;
        this.toolbar = toolbar;
        this.total = total;
        this.totalAmount = totalAmount;
    }
    /**
     * Every view field is final and assigned only in the constructor, so it always refers to a
     * view of the layout this binding was created from.
     */
    @NonNull
    public final FrameLayout adViewContainer;
    @NonNull
    public final TextView addCustomer;
    @NonNull
    public final TextView addItems;
    @NonNull
    public final ImageView back;
    @NonNull
    public final LinearLayout banneradsPlacement;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TextView customer;
    @NonNull
    public final TextView customerTitle;
    @NonNull
    public final ImageView done;
    @NonNull
    public final TextView dueDate;
    @NonNull
    public final TextView dueDtTitle;
    @NonNull
    public final TextView invDtTitle;
    @NonNull
    public final TextView invoiceDate;
    @NonNull
    public final TextView invoiceEdit;
    @NonNull
    public final TextView invoiceNumber;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CheckBox roundOff;
    @NonNull
    public final StatusBarView statusbar;
    @NonNull
    public final RelativeLayout subTot;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView total;
    @NonNull
    public final RelativeLayout totalAmount;
    /**
     * Abstract so the concrete binding can both store the model and mark the views for rebinding.
     */
    public abstract void setModel(@Nullable com.lannetro.mkinv.ui.viewmodels.CreateInvoiceViewModel Model);
    @Nullable
    public com.lannetro.mkinv.ui.viewmodels.CreateInvoiceViewModel getModel() {
        return mModel;
    }
    @NonNull
    public static ActivityCreateInvoiceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCreateInvoiceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // Inflates activity_create_invoice and builds its binding. The type argument only fixes
        // the return type, so this layout must map to a subclass of this class.
        return androidx.databinding.ViewDataBinding.<ActivityCreateInvoiceBinding>inflateInternal(inflater, com.lannetro.mkinv.R.layout.activity_create_invoice, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCreateInvoiceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given and attachToRoot is false, so the caller must put the returned root
        // view into a hierarchy itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCreateInvoiceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityCreateInvoiceBinding>inflateInternal(inflater, com.lannetro.mkinv.R.layout.activity_create_invoice, null, false, component);
    }
    @NonNull
    public static ActivityCreateInvoiceBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCreateInvoiceBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The binding that bind returns for this layout is cast to this class, so the layout and
        // the class must stay paired.
        return (ActivityCreateInvoiceBinding)bind(component, view, com.lannetro.mkinv.R.layout.activity_create_invoice);
    }
}
