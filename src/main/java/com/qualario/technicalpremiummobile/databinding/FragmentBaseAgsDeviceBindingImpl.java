/*
 * Binds the views of an inflated layout whose root is a ScrollView, and holds the reference to a
 * BasesRestrictedViewModel. A static table maps view keys to slots in an object array of 118
 * entries. The constructor has mapBindings fill that array from the view tree, then hands the
 * typed views to the parent class in a fixed order. A dirty-flag word tracks whether a rebind is
 * pending. The binding pass only clears that word and never writes a value into any view, so
 * setting the view model changes nothing on screen.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualario.technicalpremiummobile.R;
import com.qualario.technicalpremiummobile.ui.agsrestringido.bases.device.BasesRestrictedViewModel;

/**
 * Concrete binding whose only state is the root view and the dirty flags; every other view
 * reference lives in the parent class's fields.
 */
public class FragmentBaseAgsDeviceBindingImpl extends FragmentBaseAgsDeviceBinding  {

    /**
     * Null because the layout has no included sub-layouts that need their own binding objects.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view key to its slot in the bindings array that mapBindings fills; the slot value
     * decides which index the constructor reads for that view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot values run 1 through 117 with no gaps, and slot 0 is kept for the root, so the
        // table needs exactly the 118 entries passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296509, 1);
        sViewsWithIds.put(R.id.tvTitleDataConnectado, 2);
        sViewsWithIds.put(2131296519, 3);
        sViewsWithIds.put(R.id.constraintLayout, 4);
        sViewsWithIds.put(2131297061, 5);
        sViewsWithIds.put(2131297060, 6);
        sViewsWithIds.put(R.id.constraintLayout7, 7);
        sViewsWithIds.put(2131297047, 8);
        sViewsWithIds.put(2131297058, 9);
        sViewsWithIds.put(R.id.constraintLayout8, 10);
        sViewsWithIds.put(2131297039, 11);
        sViewsWithIds.put(2131297057, 12);
        sViewsWithIds.put(R.id.constraintLayout9, 13);
        sViewsWithIds.put(2131297045, 14);
        sViewsWithIds.put(2131297059, 15);
        sViewsWithIds.put(R.id.constraintLayout10, 16);
        sViewsWithIds.put(2131297035, 17);
        sViewsWithIds.put(2131297056, 18);
        sViewsWithIds.put(R.id.constraintLayout11, 19);
        sViewsWithIds.put(2131297037, 20);
        sViewsWithIds.put(2131297055, 21);
        sViewsWithIds.put(2131296511, 22);
        sViewsWithIds.put(R.id.tvTitleDataGeneral, 23);
        sViewsWithIds.put(2131296669, 24);
        sViewsWithIds.put(R.id.divider3, 25);
        sViewsWithIds.put(R.id.titleSatellites, 26);
        sViewsWithIds.put(2131297873, 27);
        sViewsWithIds.put(R.id.titleSignalLevel, 28);
        sViewsWithIds.put(2131297903, 29);
        sViewsWithIds.put(R.id.imageView2, 30);
        sViewsWithIds.put(R.id.constraintLayout54, 31);
        sViewsWithIds.put(R.id.textView17, 32);
        sViewsWithIds.put(2131296822, 33);
        sViewsWithIds.put(R.id.textView219, 34);
        sViewsWithIds.put(2131296898, 35);
        sViewsWithIds.put(R.id.view12, 36);
        sViewsWithIds.put(R.id.textView18, 37);
        sViewsWithIds.put(2131296901, 38);
        sViewsWithIds.put(2131296823, 39);
        sViewsWithIds.put(R.id.textView220, 40);
        sViewsWithIds.put(2131297725, 41);
        sViewsWithIds.put(R.id.textView92, 42);
        sViewsWithIds.put(2131296554, 43);
        sViewsWithIds.put(R.id.tvTitleBitxSeg, 44);
        sViewsWithIds.put(2131297762, 45);
        sViewsWithIds.put(R.id.tvTitleDataBit, 46);
        sViewsWithIds.put(2131296825, 47);
        sViewsWithIds.put(R.id.tvPariedadTitle, 48);
        sViewsWithIds.put(2131297881, 49);
        sViewsWithIds.put(R.id.tvBitsStopTitle, 50);
        sViewsWithIds.put(R.id.tvProtocoloTitle, 51);
        sViewsWithIds.put(2131297760, 52);
        sViewsWithIds.put(2131297397, 53);
        sViewsWithIds.put(2131296426, 54);
        sViewsWithIds.put(2131297730, 55);
        sViewsWithIds.put(R.id.textView12, 56);
        sViewsWithIds.put(2131296647, 57);
        sViewsWithIds.put(R.id.textView20, 58);
        sViewsWithIds.put(2131297764, 59);
        sViewsWithIds.put(R.id.textView29, 60);
        sViewsWithIds.put(2131296826, 61);
        sViewsWithIds.put(R.id.tvParidadTitleIon, 62);
        sViewsWithIds.put(R.id.textView33, 63);
        sViewsWithIds.put(R.id.tvTitleProtocolIon, 64);
        sViewsWithIds.put(2131297882, 65);
        sViewsWithIds.put(2131297761, 66);
        sViewsWithIds.put(2131296425, 67);
        sViewsWithIds.put(2131297398, 68);
        sViewsWithIds.put(2131297733, 69);
        sViewsWithIds.put(R.id.tvTitleTPMS, 70);
        sViewsWithIds.put(2131296658, 71);
        sViewsWithIds.put(2131297934, 72);
        sViewsWithIds.put(R.id.tvMascaraTpms, 73);
        sViewsWithIds.put(2131297723, 74);
        sViewsWithIds.put(R.id.tvEbsTitle, 75);
        sViewsWithIds.put(2131297394, 76);
        sViewsWithIds.put(R.id.textView35, 77);
        sViewsWithIds.put(2131296430, 78);
        sViewsWithIds.put(2131297728, 79);
        sViewsWithIds.put(R.id.tvTitleEntradaContacto, 80);
        sViewsWithIds.put(R.id.clEntradaContacto, 81);
        sViewsWithIds.put(R.id.clTitleTable, 82);
        sViewsWithIds.put(R.id.tvEntrada, 83);
        sViewsWithIds.put(R.id.tvNivel, 84);
        sViewsWithIds.put(R.id.tvNumEntrada, 85);
        sViewsWithIds.put(R.id.tvConf, 86);
        sViewsWithIds.put(R.id.tvEntrada1, 87);
        sViewsWithIds.put(2131297815, 88);
        sViewsWithIds.put(2131297843, 89);
        sViewsWithIds.put(2131296948, 90);
        sViewsWithIds.put(2131296959, 91);
        sViewsWithIds.put(2131297048, 92);
        sViewsWithIds.put(R.id.tvEntrada2, 93);
        sViewsWithIds.put(R.id.tvEntrada3, 94);
        sViewsWithIds.put(2131297813, 95);
        sViewsWithIds.put(2131297814, 96);
        sViewsWithIds.put(2131297841, 97);
        sViewsWithIds.put(2131297842, 98);
        sViewsWithIds.put(R.id.divider4, 99);
        sViewsWithIds.put(R.id.divider5, 100);
        sViewsWithIds.put(R.id.divider6, 101);
        sViewsWithIds.put(R.id.clFechaHora, 102);
        sViewsWithIds.put(R.id.tvTitleFechayHora, 103);
        sViewsWithIds.put(R.id.clFechayHora, 104);
        sViewsWithIds.put(2131296829, 105);
        sViewsWithIds.put(2131296435, 106);
        sViewsWithIds.put(R.id.clLocalitation, 107);
        sViewsWithIds.put(R.id.tvMatricula, 108);
        sViewsWithIds.put(R.id.clMatricula, 109);
        sViewsWithIds.put(2131296843, 110);
        sViewsWithIds.put(2131296433, 111);
        sViewsWithIds.put(R.id.clMotorCold, 112);
        sViewsWithIds.put(R.id.tvMotorCold, 113);
        sViewsWithIds.put(R.id.clMotorFrio, 114);
        sViewsWithIds.put(2131296844, 115);
        sViewsWithIds.put(2131296454, 116);
        sViewsWithIds.put(R.id.textView8, 117);
    }
    /**
     * Root of the layout, always found in slot 0 of the bindings array rather than through the id
     * table.
     */
    @NonNull
    private final ScrollView mboundView0;
    /**
     * Starts with every bit set, so a pending rebind is reported even before the constructor calls
     * invalidateAll. That call then narrows the word to 0x2.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: it builds the 118-slot array from the view tree and passes it on to the
     * private constructor.
     */
    public FragmentBaseAgsDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 118, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled bindings array; each index read here must match the slot in sViewsWithIds
     * for the intended view.
     */
    private FragmentBaseAgsDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked. The casts must follow the
        // parent constructor's parameter order exactly. For example, index 67 is cast to Button
        // because slot 67 holds a button, so a swapped index would throw ClassCastException or
        // attach the wrong view to a field.
        super(bindingComponent, root, 0
            , (Button) bindings[67]
            , (Button) bindings[54]
            , (Button) bindings[78]
            , (Button) bindings[111]
            , (Button) bindings[106]
            , (Button) bindings[116]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[22]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[81]
            , (ConstraintLayout) bindings[102]
            , (ConstraintLayout) bindings[104]
            , (ConstraintLayout) bindings[107]
            , (ConstraintLayout) bindings[109]
            , (ConstraintLayout) bindings[112]
            , (ConstraintLayout) bindings[114]
            , (ConstraintLayout) bindings[43]
            , (ConstraintLayout) bindings[82]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[16]
            , (ConstraintLayout) bindings[19]
            , (ConstraintLayout) bindings[57]
            , (ConstraintLayout) bindings[71]
            , (ConstraintLayout) bindings[24]
            , (CardView) bindings[31]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[13]
            , (View) bindings[25]
            , (View) bindings[99]
            , (View) bindings[100]
            , (View) bindings[101]
            , (EditText) bindings[33]
            , (EditText) bindings[39]
            , (TextView) bindings[47]
            , (TextView) bindings[61]
            , (TextView) bindings[105]
            , (EditText) bindings[110]
            , (EditText) bindings[115]
            , (ImageButton) bindings[35]
            , (ImageButton) bindings[38]
            , (ImageView) bindings[30]
            , (ImageView) bindings[90]
            , (ImageView) bindings[91]
            , (ImageView) bindings[17]
            , (ImageView) bindings[20]
            , (ImageView) bindings[11]
            , (ImageView) bindings[14]
            , (ImageView) bindings[8]
            , (ImageView) bindings[92]
            , (ImageView) bindings[21]
            , (ImageView) bindings[18]
            , (ImageView) bindings[12]
            , (ImageView) bindings[9]
            , (ImageView) bindings[15]
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (Spinner) bindings[76]
            , (Spinner) bindings[53]
            , (Spinner) bindings[68]
            , (TextView) bindings[56]
            , (TextView) bindings[32]
            , (TextView) bindings[37]
            , (TextView) bindings[58]
            , (TextView) bindings[34]
            , (TextView) bindings[40]
            , (TextView) bindings[60]
            , (TextView) bindings[63]
            , (TextView) bindings[77]
            , (TextView) bindings[117]
            , (TextView) bindings[42]
            , (Spinner) bindings[74]
            , (ConstraintLayout) bindings[41]
            , (ConstraintLayout) bindings[79]
            , (ConstraintLayout) bindings[55]
            , (TextView) bindings[26]
            , (TextView) bindings[28]
            , (ConstraintLayout) bindings[69]
            , (TextView) bindings[52]
            , (TextView) bindings[66]
            , (TextView) bindings[45]
            , (TextView) bindings[50]
            , (TextView) bindings[59]
            , (TextView) bindings[86]
            , (TextView) bindings[75]
            , (TextView) bindings[83]
            , (TextView) bindings[87]
            , (TextView) bindings[93]
            , (TextView) bindings[94]
            , (TextView) bindings[95]
            , (TextView) bindings[96]
            , (TextView) bindings[88]
            , (TextView) bindings[97]
            , (TextView) bindings[98]
            , (TextView) bindings[89]
            , (TextView) bindings[73]
            , (TextView) bindings[108]
            , (TextView) bindings[113]
            , (TextView) bindings[84]
            , (TextView) bindings[85]
            , (TextView) bindings[27]
            , (TextView) bindings[49]
            , (TextView) bindings[65]
            , (TextView) bindings[62]
            , (TextView) bindings[48]
            , (TextView) bindings[51]
            , (TextView) bindings[29]
            , (Spinner) bindings[72]
            , (TextView) bindings[44]
            , (TextView) bindings[46]
            , (TextView) bindings[2]
            , (TextView) bindings[23]
            , (TextView) bindings[80]
            , (TextView) bindings[103]
            , (TextView) bindings[64]
            , (TextView) bindings[70]
            , (View) bindings[36]
            );
        // Slot 0 is the root ScrollView, which is then cast to that type.
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the root's tag so the marker left from mapping is not kept on the view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so the library can later find the binding from
        // that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Sets the dirty word to 0x2 and then asks for a rebind. hasPendingBindings reports true until
     * executeBindings runs.
     */
    @Override
    public void invalidateAll() {
        // The flags are read and written under this object's lock by invalidateAll,
        // hasPendingBindings and executeBindings, so a check never sees a half-finished update.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever any dirty bit is set. That holds from construction or invalidateAll
     * until executeBindings resets the word to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 1, which it casts to BasesRestrictedViewModel. A non-null object of
     * another type throws ClassCastException. Any other id returns false, so the caller knows this
     * binding did not take the variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((BasesRestrictedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only. Because executeBindings reads no values from the view model, this
     * call changes no view.
     */
    @Override
    public void setViewModel(@Nullable BasesRestrictedViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * With zero local fields there is nothing to observe, so a field change never triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs the binding pass by resetting the dirty word to 0, which makes hasPendingBindings
     * return false afterwards. No view is written.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
