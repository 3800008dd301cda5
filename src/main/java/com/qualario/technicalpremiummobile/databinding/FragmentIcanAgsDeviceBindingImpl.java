/*
 * Supplies the concrete binding for fragment_ican_ags_device. A static table gives each view id a
 * slot, the library's mapBindings walks the inflated tree and fills an 89-entry array from that
 * table, and the private constructor casts each slot into a field declared in the parent. The root
 * ScrollView sits in slot 0 and carries this binding as its root tag. mDirtyFlags, guarded by the
 * instance lock, records whether a rebind is pending: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view. The view
 * model is stored, but executeBindings does not read it.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualario.technicalpremiummobile.R;

/**
 * The only public entry point is the constructor that takes a component and the inflated root; the
 * second constructor is private and exists to receive the mapped array.
 */
public class FragmentIcanAgsDeviceBindingImpl extends FragmentIcanAgsDeviceBinding {

	/**
	 * Null, so mapBindings creates no bindings for included layouts.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Keys are view resource ids and values are slots in the array that mapBindings fills.
		// Slot 0 is held by the root, so the slots here run from 1 to 88, one below the size of 89
		// passed to mapBindings.
		sViewsWithIds = new SparseIntArray();
		// Some keys are written as plain integers and others as R.id constants; both are looked up
		// by numeric value alone.
		sViewsWithIds.put(2131296553, 1);
		sViewsWithIds.put(R.id.textView177, 2);
		sViewsWithIds.put(R.id.textView178, 3);
		sViewsWithIds.put(R.id.textView179, 4);
		sViewsWithIds.put(R.id.textView181, 5);
		sViewsWithIds.put(2131297377, 6);
		sViewsWithIds.put(2131297399, 7);
		sViewsWithIds.put(2131297378, 8);
		sViewsWithIds.put(2131297379, 9);
		sViewsWithIds.put(R.id.divider26, 10);
		sViewsWithIds.put(R.id.divider27, 11);
		sViewsWithIds.put(R.id.divider28, 12);
		sViewsWithIds.put(R.id.imageView58, 13);
		sViewsWithIds.put(R.id.divider29, 14);
		sViewsWithIds.put(R.id.divider30, 15);
		sViewsWithIds.put(R.id.constraintLayout43, 16);
		sViewsWithIds.put(R.id.textView176, 17);
		sViewsWithIds.put(2131296511, 18);
		sViewsWithIds.put(R.id.tvTitleDataGeneral, 19);
		sViewsWithIds.put(2131296669, 20);
		sViewsWithIds.put(R.id.tvNumSerie, 21);
		sViewsWithIds.put(2131296845, 22);
		sViewsWithIds.put(2131296899, 23);
		sViewsWithIds.put(R.id.tvBluetoothKey, 24);
		sViewsWithIds.put(2131296821, 25);
		sViewsWithIds.put(2131296848, 26);
		sViewsWithIds.put(2131296838, 27);
		sViewsWithIds.put(2131296907, 28);
		sViewsWithIds.put(R.id.textView48, 29);
		sViewsWithIds.put(2131296455, 30);
		sViewsWithIds.put(2131296405, 31);
		sViewsWithIds.put(R.id.textView50, 32);
		sViewsWithIds.put(2131297725, 33);
		sViewsWithIds.put(R.id.textView92, 34);
		sViewsWithIds.put(2131296554, 35);
		sViewsWithIds.put(R.id.tvTitleBitxSeg, 36);
		sViewsWithIds.put(2131297762, 37);
		sViewsWithIds.put(R.id.tvTitleDataBit, 38);
		sViewsWithIds.put(2131296825, 39);
		sViewsWithIds.put(R.id.tvPariedadTitle, 40);
		sViewsWithIds.put(2131297881, 41);
		sViewsWithIds.put(R.id.tvBitsStopTitle, 42);
		sViewsWithIds.put(2131297760, 43);
		sViewsWithIds.put(2131296426, 44);
		sViewsWithIds.put(2131297730, 45);
		sViewsWithIds.put(R.id.textView12, 46);
		sViewsWithIds.put(2131296647, 47);
		sViewsWithIds.put(R.id.textView20, 48);
		sViewsWithIds.put(2131297764, 49);
		sViewsWithIds.put(R.id.textView29, 50);
		sViewsWithIds.put(2131296827, 51);
		sViewsWithIds.put(R.id.tvParidadTitleIon, 52);
		sViewsWithIds.put(R.id.textView33, 53);
		sViewsWithIds.put(2131297882, 54);
		sViewsWithIds.put(2131297761, 55);
		sViewsWithIds.put(2131296425, 56);
		sViewsWithIds.put(2131297733, 57);
		sViewsWithIds.put(R.id.tvTitleTPMS, 58);
		sViewsWithIds.put(2131296658, 59);
		sViewsWithIds.put(2131297395, 60);
		sViewsWithIds.put(R.id.tvMascaraTpms, 61);
		sViewsWithIds.put(2131297389, 62);
		sViewsWithIds.put(R.id.tvEbsTitle, 63);
		sViewsWithIds.put(2131297402, 64);
		sViewsWithIds.put(R.id.textView35, 65);
		sViewsWithIds.put(2131296430, 66);
		sViewsWithIds.put(2131297728, 67);
		sViewsWithIds.put(R.id.tvTitleEntradaContacto, 68);
		sViewsWithIds.put(2131296495, 69);
		sViewsWithIds.put(2131297376, 70);
		sViewsWithIds.put(R.id.tvMascaraTpmsAux, 71);
		sViewsWithIds.put(2131297387, 72);
		sViewsWithIds.put(R.id.tvEbsTitleAux, 73);
		sViewsWithIds.put(2131297401, 74);
		sViewsWithIds.put(R.id.textView35Aux, 75);
		sViewsWithIds.put(2131296423, 76);
		sViewsWithIds.put(R.id.clLocalitation, 77);
		sViewsWithIds.put(R.id.tvMatricula, 78);
		sViewsWithIds.put(R.id.clMatricula, 79);
		sViewsWithIds.put(2131296843, 80);
		sViewsWithIds.put(2131296434, 81);
		sViewsWithIds.put(2131296508, 82);
		sViewsWithIds.put(R.id.tvComunicationFilters, 83);
		sViewsWithIds.put(2131296640, 84);
		sViewsWithIds.put(2131297459, 85);
		sViewsWithIds.put(2131297451, 86);
		sViewsWithIds.put(2131297452, 87);
		sViewsWithIds.put(2131297453, 88);
	}
	/**
	 * The root ScrollView taken from slot 0; the parent declares no field for it, so this is the
	 * binding's only handle to the root.
	 */
	@NonNull
	private final android.widget.ScrollView mboundView0;

	public FragmentIcanAgsDeviceBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// The array size 89 must exceed the largest slot in sViewsWithIds. A view whose id is
		// absent from the table, and that is not the root, is left out of the array.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 89, sIncludes, sViewsWithIds));
	}
	/**
	 * Receives the filled array and passes its entries to the parent constructor in parameter
	 * order; the 0 means no observable objects are tracked.
	 */
	private FragmentIcanAgsDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Each index must match the slot the static table gave that view's id. For example,
		// textView177 is put at slot 2, so bindings[2] is what reaches the textView177 parameter.
		// If a slot changes in the table but not here, a field gets the wrong view or the cast
		// throws.
		super(bindingComponent, root, 0
			, (android.widget.ImageButton) bindings[31]
			, (android.widget.Button) bindings[76]
			, (android.widget.Button) bindings[56]
			, (android.widget.Button) bindings[44]
			, (android.widget.Button) bindings[66]
			, (android.widget.Button) bindings[81]
			, (android.widget.ImageButton) bindings[30]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[69]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[82]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[77]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[79]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[84]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
			, (android.view.View) bindings[10]
			, (android.view.View) bindings[11]
			, (android.view.View) bindings[12]
			, (android.view.View) bindings[14]
			, (android.view.View) bindings[15]
			, (android.widget.EditText) bindings[25]
			, (android.widget.Spinner) bindings[39]
			, (android.widget.Spinner) bindings[51]
			, (android.widget.EditText) bindings[27]
			, (android.widget.EditText) bindings[80]
			, (android.widget.EditText) bindings[22]
			, (android.widget.EditText) bindings[26]
			, (android.widget.ImageButton) bindings[23]
			, (android.widget.ImageButton) bindings[28]
			, (android.widget.ImageView) bindings[13]
			, (android.widget.Spinner) bindings[70]
			, (android.widget.Spinner) bindings[6]
			, (android.widget.Spinner) bindings[8]
			, (android.widget.Spinner) bindings[9]
			, (android.widget.Spinner) bindings[72]
			, (android.widget.Spinner) bindings[62]
			, (android.widget.Spinner) bindings[60]
			, (android.widget.Spinner) bindings[7]
			, (android.widget.Spinner) bindings[74]
			, (android.widget.Spinner) bindings[64]
			, (android.widget.Switch) bindings[86]
			, (android.widget.Switch) bindings[87]
			, (android.widget.Switch) bindings[88]
			, (android.widget.Switch) bindings[85]
			, (android.widget.TextView) bindings[46]
			, (android.widget.TextView) bindings[17]
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[4]
			, (android.widget.TextView) bindings[5]
			, (android.widget.TextView) bindings[48]
			, (android.widget.TextView) bindings[50]
			, (android.widget.TextView) bindings[53]
			, (android.widget.TextView) bindings[65]
			, (android.widget.TextView) bindings[75]
			, (android.widget.TextView) bindings[29]
			, (android.widget.TextView) bindings[32]
			, (android.widget.TextView) bindings[34]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
			, (android.widget.Spinner) bindings[43]
			, (android.widget.Spinner) bindings[55]
			, (android.widget.Spinner) bindings[37]
			, (android.widget.TextView) bindings[42]
			, (android.widget.Spinner) bindings[49]
			, (android.widget.TextView) bindings[24]
			, (android.widget.TextView) bindings[83]
			, (android.widget.TextView) bindings[63]
			, (android.widget.TextView) bindings[73]
			, (android.widget.TextView) bindings[61]
			, (android.widget.TextView) bindings[71]
			, (android.widget.TextView) bindings[78]
			, (android.widget.TextView) bindings[21]
			, (android.widget.Spinner) bindings[41]
			, (android.widget.Spinner) bindings[54]
			, (android.widget.TextView) bindings[52]
			, (android.widget.TextView) bindings[40]
			, (android.widget.TextView) bindings[36]
			, (android.widget.TextView) bindings[38]
			, (android.widget.TextView) bindings[19]
			, (android.widget.TextView) bindings[68]
			, (android.widget.TextView) bindings[58]
			);
		// Slot 0 holds the root of the mapped tree, and this cast requires that root to be a
		// ScrollView.
		this.mboundView0 = (android.widget.ScrollView) bindings[0];
		// Clears the plain tag the library read while mapping, leaving that tag free for other
		// use.
		this.mboundView0.setTag(null);
		// Stores this binding on the root under the library's own tag key, which is how
		// DataBindingUtil.getBinding finds it later.
		setRootTag(root);
		// Runs last, after every field is set, so that the first rebind request sees a fully built
		// binding.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// mDirtyFlags is only read and written under this lock, because setters and the rebind
		// pass may run on different threads.
		synchronized(this) {
				// Overwrites rather than combines, so whatever was set before, the single bit 0x2
				// remains, which is enough for hasPendingBindings to report true.
				mDirtyFlags = 0x2L;
		}
		// requestRebind asks the library to schedule executePendingBindings instead of running it
		// inline, so several invalidations before the next frame lead to a single pass.
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any nonzero value counts as pending, including the all-ones starting value.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Lets code holding only a ViewDataBinding set the view model by its variable id; for any
	 * other id it returns false, so the caller can tell this layout does not declare that
	 * variable.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// 1 is the binding variable id of viewModel
		if (1 == variableId) {
			setViewModel((com.qualario.technicalpremiummobile.ui.agsrestringido.ican.device.IcanDeviceDataViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Stores the reference only. No dirty bit is set and no rebind is requested, and
	 * executeBindings reads nothing, so a new model leaves the views as they were.
	 */
	public void setViewModel(@Nullable com.qualario.technicalpremiummobile.ui.agsrestringido.ican.device.IcanDeviceDataViewModel ViewModel) {
		this.mViewModel = ViewModel;
	}

	/**
	 * Always false, because with 0 local fields no observable is registered for this binding to
	 * react to.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/**
	 * Clears every dirty bit and changes no views, so hasPendingBindings returns false from here
	 * until the next invalidateAll.
	 */
	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	/**
	 * Starts with every bit set; this initializer runs before the constructor body, and the
	 * invalidateAll call there then replaces it with 0x2.
	 */
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
