/*
 * Concrete binding for the incidences screen: it locates each view of the inflated tree, tracks
 * pending work in a bit mask, and on each binding pass gives the view model's IncidencesAdapter to
 * the recycler view. setViewModel and invalidateAll set bits under the object's lock and request a
 * rebind. executeBindings then takes and resets the mask under that lock and sets the adapter only
 * if bit 0x1 or 0x2 was present. The view model's own contents are not observed, so a new adapter
 * from getIncidencesAdapter appears only after setViewModel or invalidateAll.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualario.technicalpremiummobile.R;
import com.qualario.technicalpremiummobile.ui.reviewdevices.its.incidences.IncidencesAdapter;
import com.qualario.technicalpremiummobile.ui.reviewdevices.its.incidences.IncidencesViewModel;

public class FragmentItsIncidencesBindingImpl extends FragmentItsIncidencesBinding  {

    /**
     * This layout includes no other binding layouts, so the value is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Links view ids to positions in the bindings array; positions 0 and 1 are missing because
        // mapBindings finds the root and recycler view through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_tool, 2);
        sViewsWithIds.put(R.id.tv_day, 3);
        sViewsWithIds.put(R.id.tv_month_year, 4);
        sViewsWithIds.put(R.id.tv_month, 5);
        sViewsWithIds.put(R.id.tv_year, 6);
        sViewsWithIds.put(R.id.iv_time, 7);
        sViewsWithIds.put(R.id.tv_time_range, 8);
        sViewsWithIds.put(R.id.tv_start_time, 9);
        sViewsWithIds.put(R.id.tv_end_time, 10);
        sViewsWithIds.put(R.id.update, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
        sViewsWithIds.put(R.id.calendarLayout, 13);
        sViewsWithIds.put(R.id.calendarView, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentItsIncidencesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots cover indexes 0 to 14, the largest index put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentItsIncidencesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type the base constructor needs, taking the recycler view from
        // tagged slot 1 and declaring 0 observable fields.
        super(bindingComponent, root, 0
            , (com.haibin.calendarview.CalendarLayout) bindings[13]
            , (com.haibin.calendarview.CalendarView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the binding tags that located these two views; setRootTag then stores this
        // binding on the root so a later bind finds it.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets a pending pass right away, so the adapter is applied even when no view model is
        // ever provided.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment discards the all-ones initial value; bit 0x2 suffices because
                // executeBindings checks against 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit remains set; no child bindings need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 1, matching the id setViewModel sends to notifyPropertyChanged;
        // other ids return false with no effect, and a value of the wrong type fails the cast.
        if (1 == variableId) {
            setViewModel((IncidencesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable IncidencesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Shares the lock with executeBindings so the bit is not lost while the mask is being
            // cleared.
            mDirtyFlags |= 0x1L;
        }
        // Listeners learn of the new model before the binding pass is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never has anything to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a copy and zeroes the mask under the lock; bits set later in the pass trigger
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IncidencesAdapter incidencesAdapterGet = null;
        com.qualario.technicalpremiummobile.ui.reviewdevices.its.incidences.IncidencesViewModel viewModel = mViewModel;

        // Example: after construction the mask is 0x2, and 0x2 & 0x3 = 2, so the adapter is set; a
        // mask of 0x1 from setViewModel also passes.
        if ((dirtyFlags & 0x3L) != 0) {



                // When the view model is null the adapter remains null and that null is still
                // passed to setAdapter.
                if (viewModel != null) {
                    incidencesAdapterGet = viewModel.getIncidencesAdapter();
                }


                com.qualario.technicalpremiummobile.utils.BindingAdaptersKt.setAdapter(this.recyclerView, incidencesAdapterGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
