/*
 * Binds a vehicle review screen to a BaseDataViewModel. The constructor resolves the layout's
 * views into an array, hands them to the parent binding and schedules a first full bind. Five
 * MutableLiveData<String> values on the view model feed six text views, and three adapters from
 * the view model go to three RecyclerViews. Shared state is the bit set in mDirtyFlags:
 * setViewModel, invalidateAll and the onFieldChange handlers only set bits and request a rebind,
 * while executeBindings later takes and clears those bits and refreshes just the views whose bits
 * are set. The bit numbers in the handlers, the updateLiveDataRegistration slot numbers and the
 * masks in executeBindings must all stay in step.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualario.technicalpremiummobile.BR;
import com.qualario.technicalpremiummobile.R;

/**
 * The only variable this binding handles is the view model. Every other view reference lives in
 * the parent class and is filled through the long super call below.
 */
public class ActivityReviewDataBaseBindingImpl extends ActivityReviewDataBaseBinding   {

    /**
     * There are no included layouts here, so mapBindings gets null and treats every view as part
     * of this single layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lookup table from view id to the slot that view takes in the bindings array. Views missing
     * from the table are found by mapBindings through their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null means this layout merges no other binding, which is also why hasPendingBindings has
        // no child bindings to ask.
        sIncludes = null;
        // Slots start at 10 because slots 0 through 9 are left for the ten tagged views, the root
        // plus the nine views executeBindings writes to, whose tags the constructor clears later.
        sViewsWithIds = new SparseIntArray();
        // Each put pairs a view id with its own slot number. The numbers run without gaps from 10
        // up to 195, which is why the constructor asks mapBindings for an array of 196 entries.
        // Adding a view means adding an entry here, raising that array size and passing the new
        // slot to the parent constructor in the right position.
        sViewsWithIds.put(R.id.clToolbar, 10);
        sViewsWithIds.put(R.id.scrollView2, 11);
        sViewsWithIds.put(R.id.imageView8, 12);
        sViewsWithIds.put(R.id.clTitleVehicule, 13);
        sViewsWithIds.put(R.id.tvTitleReview, 14);
        sViewsWithIds.put(R.id.ivBackReview, 15);
        sViewsWithIds.put(R.id.ivReload, 16);
        sViewsWithIds.put(R.id.tvInfoVehicule, 17);
        sViewsWithIds.put(R.id.clVehiculeInfo, 18);
        sViewsWithIds.put(R.id.tv_device, 19);
        sViewsWithIds.put(R.id.tv_device_serial_number, 20);
        sViewsWithIds.put(R.id.clMatriculaDevice, 21);
        sViewsWithIds.put(R.id.tv_matriculaTitle, 22);
        sViewsWithIds.put(R.id.tv_matricula, 23);
        sViewsWithIds.put(R.id.imageView7, 24);
        sViewsWithIds.put(R.id.tvVoltajeVehiculo, 25);
        sViewsWithIds.put(R.id.tv_arrancado, 26);
        sViewsWithIds.put(R.id.imageView53, 27);
        sViewsWithIds.put(R.id.tvDatosGpsTitle, 28);
        sViewsWithIds.put(R.id.ll_wifi, 29);
        sViewsWithIds.put(R.id.ll_status_gps, 30);
        sViewsWithIds.put(R.id.doorInfoTitle1, 31);
        sViewsWithIds.put(R.id.doorInfoContent, 32);
        sViewsWithIds.put(R.id.ll_modem, 33);
        sViewsWithIds.put(R.id.tv_modem_title, 34);
        sViewsWithIds.put(R.id.ll_bloqueo_data, 35);
        sViewsWithIds.put(R.id.ll_latitud_gps, 36);
        sViewsWithIds.put(R.id.coldInfoTitle1, 37);
        sViewsWithIds.put(R.id.coldInfoContent1, 38);
        sViewsWithIds.put(R.id.ll_longitud_gps, 39);
        sViewsWithIds.put(R.id.contactInfoTitle1, 40);
        sViewsWithIds.put(R.id.contactInfoContent1, 41);
        sViewsWithIds.put(R.id.tvCanBusTitle, 42);
        sViewsWithIds.put(R.id.tvIoStatusTitle, 43);
        sViewsWithIds.put(R.id.divider23, 44);
        sViewsWithIds.put(R.id.constraintLayout21, 45);
        sViewsWithIds.put(R.id.textView62, 46);
        sViewsWithIds.put(R.id.imageView48, 47);
        sViewsWithIds.put(R.id.constraintLayout26, 48);
        sViewsWithIds.put(R.id.imageView49, 49);
        sViewsWithIds.put(R.id.textView65, 50);
        sViewsWithIds.put(R.id.constraintLayout27, 51);
        sViewsWithIds.put(R.id.imageView50, 52);
        sViewsWithIds.put(R.id.textView66, 53);
        sViewsWithIds.put(R.id.constraintLayout22, 54);
        sViewsWithIds.put(R.id.imageView47, 55);
        sViewsWithIds.put(R.id.textView63, 56);
        sViewsWithIds.put(R.id.divider24, 57);
        sViewsWithIds.put(R.id.ll_movState, 58);
        sViewsWithIds.put(R.id.textView5, 59);
        sViewsWithIds.put(R.id.tvDataState, 60);
        sViewsWithIds.put(R.id.ll_odometro, 61);
        sViewsWithIds.put(R.id.imageView51, 62);
        sViewsWithIds.put(R.id.tv_odometro, 63);
        sViewsWithIds.put(R.id.ll_adblue, 64);
        sViewsWithIds.put(R.id.tv_clock_title, 65);
        sViewsWithIds.put(R.id.tvClckhrs, 66);
        sViewsWithIds.put(R.id.ll_nivelDepositoCombustible, 67);
        sViewsWithIds.put(R.id.textView7, 68);
        sViewsWithIds.put(R.id.tvConsumido, 69);
        sViewsWithIds.put(R.id.ll_com_consumido, 70);
        sViewsWithIds.put(R.id.textView6, 71);
        sViewsWithIds.put(R.id.tiempomarchaText, 72);
        sViewsWithIds.put(R.id.tvTacografo, 73);
        sViewsWithIds.put(R.id.dividerTacografo, 74);
        sViewsWithIds.put(R.id.textView22, 75);
        sViewsWithIds.put(R.id.ll_numstatePresenterDriver1, 76);
        sViewsWithIds.put(R.id.textView9, 77);
        sViewsWithIds.put(R.id.tvNumstatePresenterDriver1, 78);
        sViewsWithIds.put(R.id.ll_numstatePresenterDriver2, 79);
        sViewsWithIds.put(R.id.textView14, 80);
        sViewsWithIds.put(R.id.tvNumstatePresenterDriver2, 81);
        sViewsWithIds.put(R.id.textView32, 82);
        sViewsWithIds.put(R.id.ll_driver1states, 83);
        sViewsWithIds.put(R.id.textView10, 84);
        sViewsWithIds.put(R.id.tvStateDriver1, 85);
        sViewsWithIds.put(R.id.ll_tiemposConductor1, 86);
        sViewsWithIds.put(R.id.textView11, 87);
        sViewsWithIds.put(R.id.tvTiempoConductor1, 88);
        sViewsWithIds.put(R.id.ll_driver2states, 89);
        sViewsWithIds.put(R.id.textView13, 90);
        sViewsWithIds.put(R.id.tvStateDriver2, 91);
        sViewsWithIds.put(R.id.ll_tiemposConductor2, 92);
        sViewsWithIds.put(R.id.textView12, 93);
        sViewsWithIds.put(R.id.tvTiempoConductor2, 94);
        sViewsWithIds.put(R.id.tvSondasTitle, 95);
        sViewsWithIds.put(R.id.dividerTermometros, 96);
        sViewsWithIds.put(R.id.tvTermografoTicket, 97);
        sViewsWithIds.put(R.id.dividerTermografo, 98);
        sViewsWithIds.put(R.id.tvEquipoDeFrioTitle, 99);
        sViewsWithIds.put(R.id.dividerEquipoFrio, 100);
        sViewsWithIds.put(R.id.clLevelBatery, 101);
        sViewsWithIds.put(R.id.tvTitleColdLevelBattery, 102);
        sViewsWithIds.put(R.id.imageView87, 103);
        sViewsWithIds.put(R.id.clColdLevelCombustible, 104);
        sViewsWithIds.put(R.id.tvTitleColdLevelCombustible, 105);
        sViewsWithIds.put(R.id.imageView88, 106);
        sViewsWithIds.put(R.id.textView49, 107);
        sViewsWithIds.put(R.id.clColdTotalHour, 108);
        sViewsWithIds.put(R.id.tvTitleColdTotalHour, 109);
        sViewsWithIds.put(R.id.imageView89, 110);
        sViewsWithIds.put(R.id.clColdDieselHour, 111);
        sViewsWithIds.put(R.id.tvTitleColdDieselHour, 112);
        sViewsWithIds.put(R.id.imageView85, 113);
        sViewsWithIds.put(R.id.clColdElectricHour, 114);
        sViewsWithIds.put(R.id.tvTitleColdElectricHour, 115);
        sViewsWithIds.put(R.id.imageView86, 116);
        sViewsWithIds.put(R.id.textView53, 117);
        sViewsWithIds.put(R.id.textView56, 118);
        sViewsWithIds.put(R.id.textView57, 119);
        sViewsWithIds.put(R.id.clZone1ColdEngine, 120);
        sViewsWithIds.put(R.id.imageView90, 121);
        sViewsWithIds.put(R.id.clZone2ColdEngine, 122);
        sViewsWithIds.put(R.id.imageView91, 123);
        sViewsWithIds.put(R.id.clZone3ColdEngine, 124);
        sViewsWithIds.put(R.id.imageView92, 125);
        sViewsWithIds.put(R.id.btnChangeConsignaReview, 126);
        sViewsWithIds.put(R.id.tvEBSTitle, 127);
        sViewsWithIds.put(R.id.dividerEBS, 128);
        sViewsWithIds.put(R.id.dividerVoltaje, 129);
        sViewsWithIds.put(R.id.ll_velocidad, 130);
        sViewsWithIds.put(R.id.tv_firmware_text, 131);
        sViewsWithIds.put(R.id.imageView93, 132);
        sViewsWithIds.put(R.id.llFrenoActivo, 133);
        sViewsWithIds.put(R.id.tv_freno_activo_title, 134);
        sViewsWithIds.put(R.id.llluzAvisoIntermitente, 135);
        sViewsWithIds.put(R.id.imageView, 136);
        sViewsWithIds.put(R.id.llluzAvisoAmbar, 137);
        sViewsWithIds.put(R.id.imageView2, 138);
        sViewsWithIds.put(R.id.llluzRemolque, 139);
        sViewsWithIds.put(R.id.imageView58, 140);
        sViewsWithIds.put(R.id.llFrenoActivo2, 141);
        sViewsWithIds.put(R.id.imageView5, 142);
        sViewsWithIds.put(R.id.llFrenoActivo3, 143);
        sViewsWithIds.put(R.id.iv_luzaviso, 144);
        sViewsWithIds.put(R.id.ll_odometro_ebs, 145);
        sViewsWithIds.put(R.id.tv_odometro_text, 146);
        sViewsWithIds.put(R.id.imageView99, 147);
        sViewsWithIds.put(R.id.constraintLayout2, 148);
        sViewsWithIds.put(R.id.tvEbs, 149);
        sViewsWithIds.put(R.id.tvIso, 150);
        sViewsWithIds.put(R.id.imageView100, 151);
        sViewsWithIds.put(R.id.tvS1A, 152);
        sViewsWithIds.put(R.id.tvS1A_data, 153);
        sViewsWithIds.put(R.id.tvS1B, 154);
        sViewsWithIds.put(R.id.tvS1B_data, 155);
        sViewsWithIds.put(R.id.tvCalderin, 156);
        sViewsWithIds.put(R.id.imageView101, 157);
        sViewsWithIds.put(R.id.tvDemanda, 158);
        sViewsWithIds.put(R.id.imageView102, 159);
        sViewsWithIds.put(R.id.tvSuspension, 160);
        sViewsWithIds.put(R.id.imageView103, 161);
        sViewsWithIds.put(R.id.tvEntrega, 162);
        sViewsWithIds.put(R.id.imageView104, 163);
        sViewsWithIds.put(R.id.tvEntregaDer, 164);
        sViewsWithIds.put(R.id.imageView105, 165);
        sViewsWithIds.put(R.id.dividerTPMS, 166);
        sViewsWithIds.put(R.id.tvTPMSTitle, 167);
        sViewsWithIds.put(R.id.divider17, 168);
        sViewsWithIds.put(R.id.fechaUpdate, 169);
        sViewsWithIds.put(R.id.imageView18, 170);
        sViewsWithIds.put(R.id.imageView19, 171);
        sViewsWithIds.put(R.id.imageView20, 172);
        sViewsWithIds.put(R.id.imageView21, 173);
        sViewsWithIds.put(R.id.imageView22, 174);
        sViewsWithIds.put(R.id.imageView23, 175);
        sViewsWithIds.put(R.id.imageView24, 176);
        sViewsWithIds.put(R.id.imageView123, 177);
        sViewsWithIds.put(R.id.textViewuserDoorsDoors, 178);
        sViewsWithIds.put(R.id.tvTitleAlarmsReview, 179);
        sViewsWithIds.put(R.id.btncreateAlarmReview, 180);
        sViewsWithIds.put(R.id.divider18, 181);
        sViewsWithIds.put(R.id.textView19, 182);
        sViewsWithIds.put(R.id.textView20, 183);
        sViewsWithIds.put(R.id.textView25, 184);
        sViewsWithIds.put(R.id.tvPositionCreate, 185);
        sViewsWithIds.put(R.id.tvOnlyReactivateCreate, 186);
        sViewsWithIds.put(R.id.tbDelayBlock, 187);
        sViewsWithIds.put(R.id.textView21, 188);
        sViewsWithIds.put(R.id.textView23, 189);
        sViewsWithIds.put(R.id.textView27, 190);
        sViewsWithIds.put(R.id.btnDisableorEnableAlarm, 191);
        sViewsWithIds.put(R.id.tvStateAlarmDisableorEnable, 192);
        sViewsWithIds.put(R.id.textView75, 193);
        sViewsWithIds.put(R.id.btnDelete, 194);
        sViewsWithIds.put(R.id.rv_Alarms, 195);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * Public entry point. It walks root once through mapBindings to fill an array of 196 entries,
     * so the highest slot, 195, fits, and then delegates to the private constructor. If a slot
     * ends up holding a view of a different type, the matching cast in the private constructor
     * throws ClassCastException.
     */
    public ActivityReviewDataBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 196, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the resolved views and hands them to the parent in the parent's field order. It
     * then clears the binding tags on the ten tagged views and triggers the first invalidation.
     */
    private ActivityReviewDataBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots this binding tracks. It matches the localFieldId
        // cases 0 to 4 in onFieldChange and the indices passed to updateLiveDataRegistration. The
        // views after it are cast from their slots in the order the parent constructor declares
        // its fields. If that order gets out of step, a field points at the wrong view or a cast
        // throws ClassCastException.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[126]
            , (android.widget.Button) bindings[191]
            , (android.widget.Button) bindings[194]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[180]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[111]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[114]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[104]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[108]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[129]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[128]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[100]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[101]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[166]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[96]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[168]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[74]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[120]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[122]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[124]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[181]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[148]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[98]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.EditText) bindings[186]
            , (android.widget.EditText) bindings[185]
            , (android.widget.EditText) bindings[187]
            , (android.widget.TextView) bindings[169]
            , (android.widget.ImageView) bindings[136]
            , (android.widget.ImageView) bindings[171]
            , (android.widget.ImageView) bindings[172]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[173]
            , (android.widget.ImageView) bindings[174]
            , (android.widget.ImageView) bindings[175]
            , (android.widget.ImageView) bindings[176]
            , (android.widget.ImageView) bindings[177]
            , (android.widget.ImageView) bindings[138]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[121]
            , (android.widget.ImageView) bindings[123]
            , (android.widget.ImageView) bindings[125]
            , (android.widget.ImageView) bindings[140]
            , (android.widget.ImageView) bindings[142]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[178]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[170]
            , (android.widget.ImageView) bindings[195]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[144]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[64]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[70]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[83]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[89]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[133]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[141]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[143]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[76]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[79]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[145]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[86]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[92]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[130]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[137]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[135]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[139]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[93]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[182]
            , (android.widget.TextView) bindings[183]
            , (android.widget.TextView) bindings[188]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[189]
            , (android.widget.TextView) bindings[184]
            , (android.widget.TextView) bindings[190]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[107]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[117]
            , (android.widget.TextView) bindings[118]
            , (android.widget.TextView) bindings[119]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[193]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[156]
            , (android.widget.TextView) bindings[157]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[113]
            , (android.widget.TextView) bindings[116]
            , (android.widget.TextView) bindings[103]
            , (android.widget.TextView) bindings[106]
            , (android.widget.TextView) bindings[110]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[158]
            , (android.widget.TextView) bindings[159]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[91]
            , (android.widget.TextView) bindings[127]
            , (android.widget.ImageView) bindings[149]
            , (android.widget.TextView) bindings[162]
            , (android.widget.TextView) bindings[163]
            , (android.widget.TextView) bindings[164]
            , (android.widget.TextView) bindings[165]
            , (android.widget.TextView) bindings[99]
            , (android.widget.TextView) bindings[131]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[134]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[150]
            , (android.widget.TextView) bindings[151]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[147]
            , (android.widget.TextView) bindings[146]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[152]
            , (android.widget.TextView) bindings[153]
            , (android.widget.TextView) bindings[154]
            , (android.widget.TextView) bindings[155]
            , (android.widget.TextView) bindings[95]
            , (android.widget.TextView) bindings[192]
            , (android.widget.TextView) bindings[160]
            , (android.widget.TextView) bindings[161]
            , (android.widget.TextView) bindings[167]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[97]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[94]
            , (android.widget.TextView) bindings[179]
            , (android.widget.TextView) bindings[112]
            , (android.widget.TextView) bindings[115]
            , (android.widget.TextView) bindings[102]
            , (android.widget.TextView) bindings[105]
            , (android.widget.TextView) bindings[109]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[132]
            , (android.widget.TextView) bindings[25]
            );
        // Binding tags only serve to locate views during mapBindings. They are cleared here on
        // each of the ten tagged views, starting with the RecyclerView at slot 2.
        this.deviceListAdapteriColdReview.setTag(null);
        // The root ScrollView has no entry in the id table, so it sits at slot 0. Only this class
        // keeps a reference to it; the parent does not.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.rvProbes.setTag(null);
        // These six text views are the ones executeBindings fills from the view model's LiveData
        // values. Their tags are cleared the same way as the RecyclerViews above.
        this.tvFrenoActivoData.setTag(null);
        this.tvLuzAmbarData.setTag(null);
        this.tvLuzAvisoData.setTag(null);
        this.tvLuzAvisoIntermitenteData.setTag(null);
        this.tvPeticionData.setTag(null);
        this.tvPotenciaData.setTag(null);
        // Stores this binding on the root view, so the data binding library can later find the
        // binding from that view.
        setRootTag(root);
        // This must come after the fields are set, because it marks every view dirty and requests
        // a rebind. The first executeBindings then fills every bound view even before a view model
        // is set. mDirtyFlags starts at all ones from its initializer, which runs after the super
        // call, and is replaced here by 0x40.
        invalidateAll();
    }

    /**
     * Forces every bound view to refresh on the next pass, whatever changed before.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough here. Every mask in executeBindings contains 0x40
                // (for example 0x40 & 0x61 = 0x40), so every read and write branch runs, and any
                // bits that were already pending are covered by that full pass.
                mDirtyFlags = 0x40L;
        }
        // This only schedules executeBindings; the views change when the pending bind actually
        // runs.
        requestRebind();
    }

    /**
     * Reports pending work for this binding alone, since it has no included child bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending. That includes the 0x40 left by the constructor
            // before the first pass and a single LiveData bit such as 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when executeBindings has already taken all bits and nothing has set a new
        // one since.
        return false;
    }

    /**
     * Entry point for generic code that sets variables by id. It returns true only for
     * BR.viewModel. For any other id it returns false and leaves the binding untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // An object of another type throws ClassCastException at this cast, while null passes
            // through to setViewModel.
            setViewModel((com.qualario.technicalpremiummobile.ui.reviewdevices.bases.BaseDataViewModel) variable);
        }
        else {
            // False tells the caller the id was not recognised here.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the view model sets bit 0x20, which is part of every mask in executeBindings. The
     * next pass therefore re-reads all five LiveData values, moves the observers to the new
     * instances and re-attaches all three adapters.
     */
    @Override
    public void setViewModel(@Nullable com.qualario.technicalpremiummobile.ui.reviewdevices.bases.BaseDataViewModel ViewModel) {
        // A null view model is accepted. The next pass then unregisters all five LiveData
        // observers, binds null text to the six text views and passes null adapters to setAdapter.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any bits set by earlier LiveData changes that have not been bound yet, so
            // those changes still reach their views.
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners of this binding's own viewModel property that it changed.
        notifyPropertyChanged(BR.viewModel);
        // Schedules the pass. Several calls made before it runs are merged into one
        // executeBindings, because the bits simply add up in mDirtyFlags.
        super.requestRebind();
    }

    /**
     * The parent calls this when an observed value registered under localFieldId changes. The id
     * is the same number passed to updateLiveDataRegistration, so case 0 is the LiveData
     * registered at slot 0, and so on up to 4.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These casts are unchecked. Each slot only ever holds the MutableLiveData<String>
        // registered for it in executeBindings, which makes each cast match its case.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLuzAvisoAmbarRemolque((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFreno((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLuzAvisoAmbar((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLuzAvisoRojoRemolque((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPotenciaAplicadaLuz((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot is ignored and returns false, so no rebind follows.
        return false;
    }
    /**
     * Returning true tells the parent a rebind is needed. Bit 0x1 then selects the branch that
     * re-reads luzAvisoAmbarRemolque and writes it into tvLuzAvisoData.
     */
    private boolean onChangeViewModelLuzAvisoAmbarRemolque(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLuzAvisoAmbarRemolque, int fieldId) {
        // Only the BR._all field id sets the bit. Any other fieldId returns false and leaves the
        // view as it is.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // The object argument is not read; the bit alone makes executeBindings fetch the value
            // again from the view model.
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 covers freno, whose value feeds two views, tvFrenoActivoData and tvPeticionData.
     */
    private boolean onChangeViewModelFreno(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFreno, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 re-reads luzAvisoAmbar for tvLuzAmbarData. tvLuzAvisoData is fed by
     * luzAvisoAmbarRemolque, not by this value.
     */
    private boolean onChangeViewModelLuzAvisoAmbar(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLuzAvisoAmbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 re-reads luzAvisoRojoRemolque, which is shown in tvLuzAvisoIntermitenteData.
     */
    private boolean onChangeViewModelLuzAvisoRojoRemolque(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLuzAvisoRojoRemolque, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-reads potenciaAplicadaLuz for tvPotenciaData.
     */
    private boolean onChangeViewModelPotenciaAplicadaLuz(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPotenciaAplicadaLuz, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the pending bind in two phases. It first reads from the view model only what the dirty
     * bits require, then writes the views. Each mask is one source bit plus 0x20 (view model
     * replaced) plus 0x40 (full invalidate). So a single LiveData change touches only its own
     * views, while a new view model or invalidateAll touches all of them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen under the same lock the setters use. A change arriving while the
        // views are being written sets fresh bits and gets its own later pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals stay null when the view model or one of its LiveData fields is null. The
        // views are then bound to null rather than keeping old content.
        java.lang.String viewModelFrenoGetValue = null;
        java.lang.String viewModelLuzAvisoAmbarRemolqueGetValue = null;
        com.qualario.technicalpremiummobile.model.adapters.DevicesTempiColdDataAdapter viewModelDevicesConnectedAdapterICold = null;
        java.lang.String viewModelLuzAvisoRojoRemolqueGetValue = null;
        java.lang.String viewModelPotenciaAplicadaLuzGetValue = null;
        java.lang.String viewModelLuzAvisoAmbarGetValue = null;
        com.qualario.technicalpremiummobile.ui.reviewdevices.ican.tpms.TPMSAdapter viewModelTpmsAdapter = null;
        // The field is read once into a local, so the whole pass uses one view model instance even
        // if setViewModel runs during it.
        com.qualario.technicalpremiummobile.ui.reviewdevices.bases.BaseDataViewModel viewModel = mViewModel;
        com.qualario.technicalpremiummobile.model.adapters.DevicesTempDataAdapter viewModelDevicesConnectedAdapter = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLuzAvisoAmbarRemolque = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFreno = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLuzAvisoAmbar = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLuzAvisoRojoRemolque = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPotenciaAplicadaLuz = null;

        // 0x7f is the union of all seven bits, so with none set no value is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 = 0x40 | 0x20 | 0x1, so this runs on a full invalidate, a new view model, or a
            // change to luzAvisoAmbarRemolque.
            if (((dirtyFlags & 0x61L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.luzAvisoAmbarRemolque
                        viewModelLuzAvisoAmbarRemolque = viewModel.getLuzAvisoAmbarRemolque();
                    }
                    // Registration runs even when the LiveData is null, which drops the observer
                    // on any previous instance. LiveData registrations deliver changes only once
                    // the binding has a lifecycle owner, as the data binding library defines.
                    updateLiveDataRegistration(0, viewModelLuzAvisoAmbarRemolque);


                    // getValue returns the current value, which may still be null if nothing has
                    // been set on the LiveData yet.
                    if (viewModelLuzAvisoAmbarRemolque != null) {
                        // read viewModel.luzAvisoAmbarRemolque.getValue()
                        viewModelLuzAvisoAmbarRemolqueGetValue = viewModelLuzAvisoAmbarRemolque.getValue();
                    }
            }
            // 0x62 = 0x40 | 0x20 | 0x2, the same pattern for freno.
            if (((dirtyFlags & 0x62L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.freno
                        viewModelFreno = viewModel.getFreno();
                    }
                    // Slot 1 matches case 1 in onFieldChange.
                    updateLiveDataRegistration(1, viewModelFreno);


                    if (viewModelFreno != null) {
                        // read viewModel.freno.getValue()
                        viewModelFrenoGetValue = viewModelFreno.getValue();
                    }
            }
            // 0x64 = 0x40 | 0x20 | 0x4, for luzAvisoAmbar.
            if (((dirtyFlags & 0x64L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.luzAvisoAmbar
                        viewModelLuzAvisoAmbar = viewModel.getLuzAvisoAmbar();
                    }
                    // Slot 2 matches case 2 in onFieldChange.
                    updateLiveDataRegistration(2, viewModelLuzAvisoAmbar);


                    if (viewModelLuzAvisoAmbar != null) {
                        // read viewModel.luzAvisoAmbar.getValue()
                        viewModelLuzAvisoAmbarGetValue = viewModelLuzAvisoAmbar.getValue();
                    }
            }
            // 0x68 = 0x40 | 0x20 | 0x8, for luzAvisoRojoRemolque.
            if (((dirtyFlags & 0x68L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.luzAvisoRojoRemolque
                        viewModelLuzAvisoRojoRemolque = viewModel.getLuzAvisoRojoRemolque();
                    }
                    // Slot 3 matches case 3 in onFieldChange.
                    updateLiveDataRegistration(3, viewModelLuzAvisoRojoRemolque);


                    if (viewModelLuzAvisoRojoRemolque != null) {
                        // read viewModel.luzAvisoRojoRemolque.getValue()
                        viewModelLuzAvisoRojoRemolqueGetValue = viewModelLuzAvisoRojoRemolque.getValue();
                    }
            }
            // 0x60 has no LiveData bit. The three adapters are plain getter values with no
            // registration, so they are re-read only when the view model is replaced or everything
            // is invalidated. A different adapter returned by a getter later is not picked up
            // until one of those happens.
            if (((dirtyFlags & 0x60L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.tpmsAdapter
                        viewModelTpmsAdapter = viewModel.getTpmsAdapter();
                        // read viewModel.devicesConnectedAdapterICold
                        viewModelDevicesConnectedAdapterICold = viewModel.getDevicesConnectedAdapterICold();
                        // read viewModel.devicesConnectedAdapter
                        viewModelDevicesConnectedAdapter = viewModel.getDevicesConnectedAdapter();
                    }
            }
            // 0x70 = 0x40 | 0x20 | 0x10, for potenciaAplicadaLuz.
            if (((dirtyFlags & 0x70L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.potenciaAplicadaLuz
                        viewModelPotenciaAplicadaLuz = viewModel.getPotenciaAplicadaLuz();
                    }
                    // Slot 4 matches case 4 in onFieldChange.
                    updateLiveDataRegistration(4, viewModelPotenciaAplicadaLuz);


                    if (viewModelPotenciaAplicadaLuz != null) {
                        // read viewModel.potenciaAplicadaLuz.getValue()
                        viewModelPotenciaAplicadaLuzGetValue = viewModelPotenciaAplicadaLuz.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {

            // Adapters go through the project's setAdapter binding adapter instead of a direct
            // RecyclerView call. deviceListAdapteriColdReview gets the ICold adapter, recyclerView
            // the TPMS adapter and rvProbes devicesConnectedAdapter.
            com.qualario.technicalpremiummobile.utils.BindingAdaptersKt.setAdapter(this.deviceListAdapteriColdReview, viewModelDevicesConnectedAdapterICold);
            com.qualario.technicalpremiummobile.utils.BindingAdaptersKt.setAdapter(this.recyclerView, viewModelTpmsAdapter);
            com.qualario.technicalpremiummobile.utils.BindingAdaptersKt.setAdapter(this.rvProbes, viewModelDevicesConnectedAdapter);
        }
        // Writes use the same masks as the reads, so a view is written only in a pass where its
        // value was read. It never receives a stale null from an unread local.
        if ((dirtyFlags & 0x62L) != 0) {

            // One value drives two views, so both freno text views always show the same string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFrenoActivoData, viewModelFrenoGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPeticionData, viewModelFrenoGetValue);
        }
        // Only the luzAvisoAmbar bit, 0x20 or 0x40 reaches this write.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLuzAmbarData, viewModelLuzAvisoAmbarGetValue);
        }
        // The value from luzAvisoAmbarRemolque goes to tvLuzAvisoData.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLuzAvisoData, viewModelLuzAvisoAmbarRemolqueGetValue);
        }
        // The value from luzAvisoRojoRemolque goes to tvLuzAvisoIntermitenteData.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLuzAvisoIntermitenteData, viewModelLuzAvisoRojoRemolqueGetValue);
        }
        // Last write of the pass. Any bits set while these views were updated stay in mDirtyFlags
        // and are handled by the next pass.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPotenciaData, viewModelPotenciaAplicadaLuzGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.luzAvisoAmbarRemolque
        flag 1 (0x2L): viewModel.freno
        flag 2 (0x4L): viewModel.luzAvisoAmbar
        flag 3 (0x8L): viewModel.luzAvisoRojoRemolque
        flag 4 (0x10L): viewModel.potenciaAplicadaLuz
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
