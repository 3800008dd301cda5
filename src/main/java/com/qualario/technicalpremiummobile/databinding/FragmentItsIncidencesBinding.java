/*
 * Provides typed references to the views of the fragment_its_incidences layout together with a
 * slot for the IncidencesViewModel used in binding. Instances come from inflating that layout or
 * from binding a view already inflated from it, both handled by the data binding runtime with
 * R.layout.fragment_its_incidences. The runtime creates the concrete subclass, whose constructor
 * sets all view fields once from one tree. The model lives in mViewModel and is replaced only
 * through the abstract setViewModel.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualario.technicalpremiummobile.R;
import com.qualario.technicalpremiummobile.ui.reviewdevices.its.incidences.IncidencesViewModel;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public abstract class FragmentItsIncidencesBinding extends ViewDataBinding {

    /**
     * Assigned only in the subclass's setViewModel and read by getViewModel and the binding pass;
     * may be null before a model is set or when null is passed.
     */
    @Bindable
    protected IncidencesViewModel mViewModel;

    /**
     * The view fields are final and set once in the constructor, so they all refer to one inflated
     * tree for as long as the binding exists.
     */
    public final CalendarLayout calendarLayout;
    public final CalendarView calendarView;
    public final ImageView ivTime;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final RelativeLayout rlTool;
    public final TextView tvDay;
    public final TextView tvEndTime;
    public final TextView tvMonth;
    public final LinearLayout tvMonthYear;
    public final TextView tvStartTime;
    public final LinearLayout tvTimeRange;
    public final TextView tvYear;
    public final ImageView update;

    /**
     * Takes views the subclass has already found; _localFieldCount sets how many observable fields
     * are tracked, and the subclass passes 0.
     */
    protected FragmentItsIncidencesBinding(Object _bindingComponent, View _root, int _localFieldCount, CalendarLayout calendarLayout, CalendarView calendarView, ImageView ivTime, ProgressBar progressBar, RecyclerView recyclerView, RelativeLayout rlTool, TextView tvDay, TextView tvEndTime, TextView tvMonth, LinearLayout tvMonthYear, TextView tvStartTime, LinearLayout tvTimeRange, TextView tvYear, ImageView update) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarLayout = calendarLayout;
        this.calendarView = calendarView;
        this.ivTime = ivTime;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.rlTool = rlTool;
        this.tvDay = tvDay;
        this.tvEndTime = tvEndTime;
        this.tvMonth = tvMonth;
        this.tvMonthYear = tvMonthYear;
        this.tvStartTime = tvStartTime;
        this.tvTimeRange = tvTimeRange;
        this.tvYear = tvYear;
        this.update = update;
    }

    /**
     * Abstract because the subclass must also flag the binding dirty and ask for a rebind when the
     * model changes.
     */
    public abstract void setViewModel(@Nullable IncidencesViewModel viewModel);

    /**
     * Gives back the last model passed to setViewModel, or null when none has been.
     */
    public IncidencesViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Relies on the default binding component; attachToRoot true adds the tree to root, false uses
     * root only for layout parameters.
     */
    public static FragmentItsIncidencesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Variant for callers supplying their own binding component; the cast is valid since this
     * layout maps to this binding type.
     */
    @Deprecated
    public static FragmentItsIncidencesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentItsIncidencesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_its_incidences, root, attachToRoot, component);
    }
    /**
     * Without a parent the tree is not attached and receives no parent layout parameters.
     */
    public static FragmentItsIncidencesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentItsIncidencesBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentItsIncidencesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_its_incidences, null, false, component);
    }
    /**
     * The view has to be the root of a fragment_its_incidences tree so the lookup by layout id
     * matches.
     */
    public static FragmentItsIncidencesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Hands the layout id to the runtime, which checks the view against it before the binding is
     * returned.
     */
    @Deprecated
    public static FragmentItsIncidencesBinding bind(View view, Object component) {
        return (FragmentItsIncidencesBinding)bind(component, view, R.layout.fragment_its_incidences);
    }
}
