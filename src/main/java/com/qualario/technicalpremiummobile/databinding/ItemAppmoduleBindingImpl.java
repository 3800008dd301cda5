/*
 * Keeps one app-module list item's views in step with a HomeModuleViewModel whose nine
 * MutableLiveData properties each drive a view's text, image, background color or visibility. The
 * constructor picks the views out of the inflated layout by binding index and then marks
 * everything dirty. setViewModel and the LiveData change callbacks each OR one bit into
 * mDirtyFlags and ask for a rebind. executeBindings takes and clears those bits under the object
 * lock. It then re-reads and re-registers only the LiveData whose bit, or the view-model or
 * full-refresh bit, is set, and passes each one to a binding adapter for its view.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemAppmoduleBindingImpl extends ItemAppmoduleBinding {

    /**
     * There are no included layouts and no views found by id alone, so both lookup tables stay
     * null and every view is located through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mContainer;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports work until a bind pass clears
     * it; the constructor's invalidateAll narrows it to 0x400 right away.
     */
    private long mDirtyFlags = -1L;

    public ItemAppmoduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 10-slot array by binding index; the
        // private constructor then casts each slot to the view type expected at that index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemAppmoduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the count of observable local fields, one for each LiveData slot 0–8 used by
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[2]
            );
        // Each bound view's tag held its binding index so mapBindings could find it; once the view
        // is captured, the tag is cleared.
        this.appModuleDescription.setTag(null);
        this.appModuleIcon.setTag(null);
        this.appModuleName.setTag(null);
        this.cardViewIon.setTag(null);
        this.deferredTaskCount.setTag(null);
        this.deferredTaskIcon.setTag(null);
        this.divider2.setTag(null);
        this.mContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mContainer.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[6];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because the full-refresh bit alone is enough:
                // every mask in executeBindings includes 0x400.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other variable id returns false, so the caller can tell the variable does not belong
        // to this layout; a value of the wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.qualario.technicalpremiummobile.model.appmodule.HomeModuleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.qualario.technicalpremiummobile.model.appmodule.HomeModuleViewModel ViewModel) {
        // The field is written before the flag, so the rebind pass reads the new view model; bit
        // 0x200 makes every LiveData block in executeBindings fetch again from it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // notifyPropertyChanged(1) tells observers of this binding that the viewModel property
        // changed; requestRebind then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so slot n sets bit 1<<n in
        // its handler; an unknown slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAppModuleIcon((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelAppModuleDescripcion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAppModuleCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDeferredTaskVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelAppModuleBackColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelAppModuleCountVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelAppModuleIconColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelAppModuleName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelDeferredTaskCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAppModuleIcon(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelAppModuleIcon, int fieldId) {
        // Only fieldId 0 marks the slot dirty and returns true; any other id is ignored. The eight
        // handlers below follow the same pattern with bits 0x2 up to 0x100.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppModuleDescripcion(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAppModuleDescripcion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppModuleCount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAppModuleCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeferredTaskVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDeferredTaskVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppModuleBackColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelAppModuleBackColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppModuleCountVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAppModuleCountVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppModuleIconColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelAppModuleIconColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppModuleName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAppModuleName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeferredTaskCount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDeferredTaskCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelAppModuleIconGet = null;
        java.lang.String viewModelAppModuleDescripcionGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelAppModuleIcon = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAppModuleDescripcion = null;
        java.lang.String viewModelAppModuleCountGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDeferredTaskVisible = null;
        java.lang.String viewModelDeferredTaskCountGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelAppModuleBackColor = null;
        java.lang.Integer viewModelAppModuleBackColorGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAppModuleCountVisible = null;
        java.lang.Integer viewModelAppModuleIconColorGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelAppModuleIconColor = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAppModuleName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAppModuleCount = null;
        java.lang.Boolean viewModelDeferredTaskVisibleGet = null;
        java.lang.Boolean viewModelAppModuleCountVisibleGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeferredTaskCount = null;
        java.lang.String viewModelAppModuleNameGet = null;
        // The view model is read once into a local, so all blocks in this pass use the same
        // reference.
        com.qualario.technicalpremiummobile.model.appmodule.HomeModuleViewModel viewModel = mViewModel;

        // 0x7ff covers all eleven bits, so the lookups are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each mask is the field's own bit plus 0x600, the view-model and full-refresh bits.
            // Example: if only appModuleName changed, dirtyFlags is 0x80; that hits 0x680 but not
            // 0x601, so only the name block and its adapter run.
            if ((dirtyFlags & 0x601L) != 0) {

                if (viewModel != null) {
                    // read viewModel.appModuleIcon
                    viewModelAppModuleIcon = viewModel.getAppModuleIcon();
                }
                // Slot 0 is re-registered on each pass that reaches here, so the binding observes
                // the LiveData the view model returns now; with a null view model, the null
                // argument drops the earlier observer.
                updateLiveDataRegistration(0, viewModelAppModuleIcon);


                if (viewModelAppModuleIcon != null) {
                    // read viewModel.appModuleIcon.getValue()
                    viewModelAppModuleIconGet = viewModelAppModuleIcon.getValue();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                if (viewModel != null) {
                    // read viewModel.appModuleDescripcion
                    viewModelAppModuleDescripcion = viewModel.getAppModuleDescripcion();
                }
                updateLiveDataRegistration(1, viewModelAppModuleDescripcion);


                if (viewModelAppModuleDescripcion != null) {
                    // read viewModel.appModuleDescripcion.getValue()
                    viewModelAppModuleDescripcionGet = viewModelAppModuleDescripcion.getValue();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                if (viewModel != null) {
                    // read viewModel.appModuleCount
                    viewModelAppModuleCount = viewModel.getAppModuleCount();
                }
                updateLiveDataRegistration(2, viewModelAppModuleCount);


                if (viewModelAppModuleCount != null) {
                    // read viewModel.appModuleCount.getValue()
                    viewModelAppModuleCountGet = viewModelAppModuleCount.getValue();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                if (viewModel != null) {
                    // read viewModel.deferredTaskVisible
                    viewModelDeferredTaskVisible = viewModel.getDeferredTaskVisible();
                }
                updateLiveDataRegistration(3, viewModelDeferredTaskVisible);


                if (viewModelDeferredTaskVisible != null) {
                    // read viewModel.deferredTaskVisible.getValue()
                    viewModelDeferredTaskVisibleGet = viewModelDeferredTaskVisible.getValue();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                if (viewModel != null) {
                    // read viewModel.appModuleBackColor
                    viewModelAppModuleBackColor = viewModel.getAppModuleBackColor();
                }
                updateLiveDataRegistration(4, viewModelAppModuleBackColor);


                if (viewModelAppModuleBackColor != null) {
                    // read viewModel.appModuleBackColor.getValue()
                    viewModelAppModuleBackColorGet = viewModelAppModuleBackColor.getValue();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                if (viewModel != null) {
                    // read viewModel.appModuleCountVisible
                    viewModelAppModuleCountVisible = viewModel.getAppModuleCountVisible();
                }
                updateLiveDataRegistration(5, viewModelAppModuleCountVisible);


                if (viewModelAppModuleCountVisible != null) {
                    // read viewModel.appModuleCountVisible.getValue()
                    viewModelAppModuleCountVisibleGet = viewModelAppModuleCountVisible.getValue();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                if (viewModel != null) {
                    // read viewModel.appModuleIconColor
                    viewModelAppModuleIconColor = viewModel.getAppModuleIconColor();
                }
                updateLiveDataRegistration(6, viewModelAppModuleIconColor);


                if (viewModelAppModuleIconColor != null) {
                    // read viewModel.appModuleIconColor.getValue()
                    viewModelAppModuleIconColorGet = viewModelAppModuleIconColor.getValue();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                if (viewModel != null) {
                    // read viewModel.appModuleName
                    viewModelAppModuleName = viewModel.getAppModuleName();
                }
                updateLiveDataRegistration(7, viewModelAppModuleName);


                if (viewModelAppModuleName != null) {
                    // read viewModel.appModuleName.getValue()
                    viewModelAppModuleNameGet = viewModelAppModuleName.getValue();
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                if (viewModel != null) {
                    // read viewModel.deferredTaskCount
                    viewModelDeferredTaskCount = viewModel.getDeferredTaskCount();
                }
                updateLiveDataRegistration(8, viewModelDeferredTaskCount);


                if (viewModelDeferredTaskCount != null) {
                    // read viewModel.deferredTaskCount.getValue()
                    viewModelDeferredTaskCountGet = viewModelDeferredTaskCount.getValue();
                }
            }
        }
        // The adapter calls use the same masks as the lookups, so a view is touched only when its
        // LiveData was re-read in this pass; each adapter receives the LiveData object itself,
        // which may be null.
        if ((dirtyFlags & 0x602L) != 0) {

            com.qualario.technicalpremiummobile.utils.BindingAdaptersLiveDataKt.setMutableText(this.appModuleDescription, viewModelAppModuleDescripcion);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            com.qualario.technicalpremiummobile.utils.BindingAdaptersKt.setMutableSrc(this.appModuleIcon, viewModelAppModuleIcon);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            com.qualario.technicalpremiummobile.utils.BindingAdaptersLiveDataKt.setMutableText(this.appModuleName, viewModelAppModuleName);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            com.qualario.technicalpremiummobile.utils.BindingAdaptersLiveDataKt.setMutableText(this.deferredTaskCount, viewModelDeferredTaskCount);
        }
        // A single LiveData sets the visibility of both the deferred-task count and its icon.
        if ((dirtyFlags & 0x608L) != 0) {

            com.qualario.technicalpremiummobile.utils.BindingAdaptersLiveDataKt.setMutableVisible(this.deferredTaskCount, viewModelDeferredTaskVisible);
            com.qualario.technicalpremiummobile.utils.BindingAdaptersLiveDataKt.setMutableVisible(this.deferredTaskIcon, viewModelDeferredTaskVisible);
        }
        // divider2's background follows appModuleIconColor, while appModuleBackColor colors
        // mContainer below.
        if ((dirtyFlags & 0x640L) != 0) {

            com.qualario.technicalpremiummobile.utils.BindingAdaptersLiveDataKt.setMutableBackgroundColor(this.divider2, viewModelAppModuleIconColor);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            com.qualario.technicalpremiummobile.utils.BindingAdaptersLiveDataKt.setMutableBackgroundColor(this.mContainer, viewModelAppModuleBackColor);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            com.qualario.technicalpremiummobile.utils.BindingAdaptersLiveDataKt.setMutableVisible(this.mboundView3, viewModelAppModuleCountVisible);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            com.qualario.technicalpremiummobile.utils.BindingAdaptersLiveDataKt.setMutableText(this.mboundView7, viewModelAppModuleCount);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.appModuleIcon
        flag 1 (0x2L): viewModel.appModuleDescripcion
        flag 2 (0x4L): viewModel.appModuleCount
        flag 3 (0x8L): viewModel.deferredTaskVisible
        flag 4 (0x10L): viewModel.appModuleBackColor
        flag 5 (0x20L): viewModel.appModuleCountVisible
        flag 6 (0x40L): viewModel.appModuleIconColor
        flag 7 (0x80L): viewModel.appModuleName
        flag 8 (0x100L): viewModel.deferredTaskCount
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
