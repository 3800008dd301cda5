/*
 * Concrete binding for the historic screen: it finds every view in the inflated tree, keeps a bit
 * mask of pending work and, on each binding pass, gives the view model's HistoricAdapter to the
 * recycler view. invalidateAll and setViewModel set bits under the object's lock and request a
 * rebind. executeBindings later takes and clears the mask under the same lock, and applies the
 * adapter only when bit 0x1 or 0x2 was set. Nothing inside the view model is observed, so a
 * different adapter returned later shows only after setViewModel or invalidateAll.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualario.technicalpremiummobile.R;
import com.qualario.technicalpremiummobile.ui.reviewdevices.its.historic.HistoricAdapter;
import com.qualario.technicalpremiummobile.ui.reviewdevices.its.historic.HistoricViewModel;

public class FragmentItsHistoricBindingImpl extends FragmentItsHistoricBinding  {

    /**
     * No included layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 and 1 are absent because
        // mapBindings finds those two views by their binding tags instead of ids.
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

    public FragmentItsHistoricBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 15 slots, indexes 0 through 14, matching the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentItsHistoricBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects, with the recycler view from
        // tagged slot 1 and 0 tracked observable fields.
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
        // Clears the binding tags used to locate the root and the recycler view, then setRootTag
        // records this binding on the root so later bind calls return it.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Starts with a pending pass, so the adapter is applied even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value; 0x2 alone is enough
                // because executeBindings tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set; there are no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is recognised, the id setViewModel also passes to
        // notifyPropertyChanged; any other id returns false and changes nothing, and a value of
        // another type fails the cast.
        if (1 == variableId) {
            setViewModel((HistoricViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HistoricViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Uses the lock executeBindings takes, so this bit cannot be lost while that method
            // clears the mask.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the view model property first, then schedules the binding pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask under the lock; bits set after this point schedule a
            // further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HistoricAdapter historicAdapterGet = null;
        com.qualario.technicalpremiummobile.ui.reviewdevices.its.historic.HistoricViewModel viewModel = mViewModel;

        // Example: right after construction the mask is 0x2, and 0x2 & 0x3 = 2, so the branch
        // runs; after only setViewModel it is 0x1 and runs as well.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model the adapter stays null, and null is still handed to
                // setAdapter.
                if (viewModel != null) {
                    historicAdapterGet = viewModel.getHistoricAdapter();
                }


                com.qualario.technicalpremiummobile.utils.BindingAdaptersKt.setAdapter(this.recyclerView, historicAdapterGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
