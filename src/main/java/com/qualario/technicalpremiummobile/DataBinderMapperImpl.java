/*
 * Maps layout resource ids to binding classes for the Android data binding library, so that it can
 * build the right ViewDataBinding for an inflated view. A resource id is first turned into a dense
 * internal number from 1 to 47 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on
 * that number, checks the root view's tag against the expected "layout/<name>_0" string and
 * constructs the matching binding. getLayoutId works the other way, from such a tag string back to
 * the resource id, and convertBrIdToString turns a bindable-property number into its name. All
 * tables are static and filled once, and they must agree on the same 47 layouts, numbers and tag
 * strings; collectDependencies hands the library one further mapper.
 */
package com.qualario.technicalpremiummobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualario.technicalpremiummobile.databinding.ActivityConnectionMtiBindingImpl;
import com.qualario.technicalpremiummobile.databinding.ActivityHomeBindingImpl;
import com.qualario.technicalpremiummobile.databinding.ActivityIcanConnectionBindingImpl;
import com.qualario.technicalpremiummobile.databinding.ActivityIcanSearchDeviceBindingImpl;
import com.qualario.technicalpremiummobile.databinding.ActivityIonConnectionBindingImpl;
import com.qualario.technicalpremiummobile.databinding.ActivityIonDataScanBindingImpl;
import com.qualario.technicalpremiummobile.databinding.ActivityIonLinkDataBindingImpl;
import com.qualario.technicalpremiummobile.databinding.ActivityIonSearchDeviceBindingImpl;
import com.qualario.technicalpremiummobile.databinding.ActivityItsConnectionBindingImpl;
import com.qualario.technicalpremiummobile.databinding.ActivityItsSearchDeviceBindingImpl;
import com.qualario.technicalpremiummobile.databinding.ActivityNewinstallationCheckprobesBindingImpl;
import com.qualario.technicalpremiummobile.databinding.ActivityNewinstallationEbsBindingImpl;
import com.qualario.technicalpremiummobile.databinding.ActivityNewinstallationIcoldBindingImpl;
import com.qualario.technicalpremiummobile.databinding.ActivityNewinstallationTpmsebssensorBindingImpl;
import com.qualario.technicalpremiummobile.databinding.ActivityOptionalPhotosUploadBindingImpl;
import com.qualario.technicalpremiummobile.databinding.ActivityRenoveMtiSactivityBindingImpl;
import com.qualario.technicalpremiummobile.databinding.ActivityRenoveTermotelBindingImpl;
import com.qualario.technicalpremiummobile.databinding.ActivityReviewDataBaseBindingImpl;
import com.qualario.technicalpremiummobile.databinding.ActivitySelectSupportBindingImpl;
import com.qualario.technicalpremiummobile.databinding.ActivitySelectTypeDevicesBindingImpl;
import com.qualario.technicalpremiummobile.databinding.FragmentBaseAgsDeviceBindingImpl;
import com.qualario.technicalpremiummobile.databinding.FragmentEbsBindingImpl;
import com.qualario.technicalpremiummobile.databinding.FragmentIcanAgsDeviceBindingImpl;
import com.qualario.technicalpremiummobile.databinding.FragmentIonModemBindingImpl;
import com.qualario.technicalpremiummobile.databinding.FragmentIonModemSupportBindingImpl;
import com.qualario.technicalpremiummobile.databinding.FragmentIonSupportDeviceBindingImpl;
import com.qualario.technicalpremiummobile.databinding.FragmentItsAgsDeviceBindingImpl;
import com.qualario.technicalpremiummobile.databinding.FragmentItsHistoricBindingImpl;
import com.qualario.technicalpremiummobile.databinding.FragmentItsIncidencesBindingImpl;
import com.qualario.technicalpremiummobile.databinding.FragmentTpmsBindingImpl;
import com.qualario.technicalpremiummobile.databinding.HeaderIncidenceRecordBindingImpl;
import com.qualario.technicalpremiummobile.databinding.HeaderTemperatureRecordBindingImpl;
import com.qualario.technicalpremiummobile.databinding.ItemAppmoduleBindingImpl;
import com.qualario.technicalpremiummobile.databinding.ItemDeviceIcanBindingImpl;
import com.qualario.technicalpremiummobile.databinding.ItemDeviceIonBindingImpl;
import com.qualario.technicalpremiummobile.databinding.ItemDeviceItsBindingImpl;
import com.qualario.technicalpremiummobile.databinding.ItemDeviceLinkedIonBindingImpl;
import com.qualario.technicalpremiummobile.databinding.ItemDevicesTempBindingImpl;
import com.qualario.technicalpremiummobile.databinding.ItemIcoldDevicesTempBindingImpl;
import com.qualario.technicalpremiummobile.databinding.ItemIncidenceRecordBindingImpl;
import com.qualario.technicalpremiummobile.databinding.ItemPhotoUploadBindingImpl;
import com.qualario.technicalpremiummobile.databinding.ItemProbesInstallationBindingImpl;
import com.qualario.technicalpremiummobile.databinding.ItemProbesRenoveBindingImpl;
import com.qualario.technicalpremiummobile.databinding.ItemTemperatureRecordBindingImpl;
import com.qualario.technicalpremiummobile.databinding.ItemTimeRangeBindingImpl;
import com.qualario.technicalpremiummobile.databinding.ItemTpmsBindingImpl;
import com.qualario.technicalpremiummobile.databinding.LayoutReviewdeviceBaseTempAndWetProbesBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper, whose methods the data binding library calls to resolve bindings.
 * Every method here only reads static tables, so an instance keeps no state of its own and any two
 * instances give the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * The LAYOUT_ constants name the internal numbers 1 to 47, in the same order as the static block
   * below. The lookup and the switch in getDataBinder use the bare literals, so any renumbering
   * must change the constant, the put call and the case label together.
   */
  private static final int LAYOUT_ACTIVITYCONNECTIONMTI = 1;
  
  private static final int LAYOUT_ACTIVITYHOME = 2;
  
  private static final int LAYOUT_ACTIVITYICANCONNECTION = 3;
  
  private static final int LAYOUT_ACTIVITYICANSEARCHDEVICE = 4;
  
  private static final int LAYOUT_ACTIVITYIONCONNECTION = 5;
  
  private static final int LAYOUT_ACTIVITYIONDATASCAN = 6;
  
  private static final int LAYOUT_ACTIVITYIONLINKDATA = 7;
  
  private static final int LAYOUT_ACTIVITYIONSEARCHDEVICE = 8;
  
  private static final int LAYOUT_ACTIVITYITSCONNECTION = 9;
  
  private static final int LAYOUT_ACTIVITYITSSEARCHDEVICE = 10;
  
  private static final int LAYOUT_ACTIVITYNEWINSTALLATIONCHECKPROBES = 11;
  
  private static final int LAYOUT_ACTIVITYNEWINSTALLATIONEBS = 12;
  
  private static final int LAYOUT_ACTIVITYNEWINSTALLATIONICOLD = 13;
  
  private static final int LAYOUT_ACTIVITYNEWINSTALLATIONTPMSEBSSENSOR = 14;
  
  private static final int LAYOUT_ACTIVITYOPTIONALPHOTOSUPLOAD = 15;
  
  private static final int LAYOUT_ACTIVITYRENOVEMTISACTIVITY = 16;
  
  private static final int LAYOUT_ACTIVITYRENOVETERMOTEL = 17;
  
  private static final int LAYOUT_ACTIVITYREVIEWDATABASE = 18;
  
  private static final int LAYOUT_ACTIVITYSELECTSUPPORT = 19;
  
  private static final int LAYOUT_ACTIVITYSELECTTYPEDEVICES = 20;
  
  /**
   * Numbers 21 to 30 cover the fragment_ layouts, after the twenty activity_ layouts at 1 to 20.
   */
  private static final int LAYOUT_FRAGMENTBASEAGSDEVICE = 21;
  
  private static final int LAYOUT_FRAGMENTEBS = 22;
  
  private static final int LAYOUT_FRAGMENTICANAGSDEVICE = 23;
  
  private static final int LAYOUT_FRAGMENTIONMODEM = 24;
  
  private static final int LAYOUT_FRAGMENTIONMODEMSUPPORT = 25;
  
  private static final int LAYOUT_FRAGMENTIONSUPPORTDEVICE = 26;
  
  private static final int LAYOUT_FRAGMENTITSAGSDEVICE = 27;
  
  private static final int LAYOUT_FRAGMENTITSHISTORIC = 28;
  
  private static final int LAYOUT_FRAGMENTITSINCIDENCES = 29;
  
  private static final int LAYOUT_FRAGMENTTPMS = 30;
  
  /**
   * 31 and 32 are the two header_ layouts, and the item_ layouts follow from 33 to 46.
   */
  private static final int LAYOUT_HEADERINCIDENCERECORD = 31;
  
  private static final int LAYOUT_HEADERTEMPERATURERECORD = 32;
  
  private static final int LAYOUT_ITEMAPPMODULE = 33;
  
  private static final int LAYOUT_ITEMDEVICEICAN = 34;
  
  private static final int LAYOUT_ITEMDEVICEION = 35;
  
  private static final int LAYOUT_ITEMDEVICEITS = 36;
  
  private static final int LAYOUT_ITEMDEVICELINKEDION = 37;
  
  private static final int LAYOUT_ITEMDEVICESTEMP = 38;
  
  private static final int LAYOUT_ITEMICOLDDEVICESTEMP = 39;
  
  private static final int LAYOUT_ITEMINCIDENCERECORD = 40;
  
  private static final int LAYOUT_ITEMPHOTOUPLOAD = 41;
  
  private static final int LAYOUT_ITEMPROBESINSTALLATION = 42;
  
  private static final int LAYOUT_ITEMPROBESRENOVE = 43;
  
  private static final int LAYOUT_ITEMTEMPERATURERECORD = 44;
  
  private static final int LAYOUT_ITEMTIMERANGE = 45;
  
  private static final int LAYOUT_ITEMTPMS = 46;
  
  /**
   * 47 is the highest number, and it matches the capacity passed to both the lookup table and the
   * tag map.
   */
  private static final int LAYOUT_LAYOUTREVIEWDEVICEBASETEMPANDWETPROBES = 47;
  
  /**
   * Keys are R.layout resource ids, which are large and sparse, and values are the internal
   * numbers. SparseIntArray.get returns 0 for a missing key, which is why the internal numbering
   * starts at 1 and 0 means the layout is not one of these.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);
  
  static {
    // Filled once when the class is initialized, before any getDataBinder call can run. For
    // example, R.layout.item_tpms is stored with 46, so its binding comes from case 46 below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_connection_mti, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ican_connection, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ican_search_device, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ion_connection, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ion_data_scan, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ion_link_data, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ion_search_device, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_its_connection, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_its_search_device, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_newinstallation_checkprobes, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_newinstallation_ebs, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_newinstallation_icold, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_newinstallation_tpmsebssensor, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_optional_photos_upload, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_renove_mti_sactivity, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_renove_termotel, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_data_base, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_support, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_type_devices, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_ags_device, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ebs, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ican_ags_device, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ion_modem, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ion_modem_support, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ion_support_device, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_its_ags_device, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_its_historic, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_its_incidences, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tpms, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_incidence_record, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_temperature_record, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_appmodule, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_ican, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_ion, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_its, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_linked_ion, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_devices_temp, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_icold_devices_temp, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_incidence_record, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_upload, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_probes_installation, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_probes_renove, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_temperature_record, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time_range, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tpms, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reviewdevice_base_temp_and_wet_probes, 47);
  }
  
  /**
   * Resolves a binding for a single root view in two steps: the resource id becomes an internal
   * number, then a tag check and a constructor call are made for that number. Layouts it does not
   * know give null, and a known layout whose view's tag is absent or does not match throws.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not one of the 47 in the table yields 0, so the whole block is skipped and
    // null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is read only for known layouts, and the view passed in must carry the tag string
      // that marks it as the root of a binding layout.
      Object tag = view.getTag();
      // A known layout whose root view has no tag fails here with a RuntimeException before the
      // switch, so no case ever sees a null tag.
      if (tag == null)
        throw new RuntimeException("view must have a tag"); 
      // Every number the table can hold, 1 to 47, has a case. Each case either returns a new
      // binding or throws, so no case falls through into the next.
      switch (localizedLayoutId) {
        case 1:
          // The literal is the receiver of equals, so a tag of another type, such as an Integer,
          // compares false and goes to the throw below instead of failing with a cast error.
          if ("layout/activity_connection_mti_0".equals(tag))
            return new ActivityConnectionMtiBindingImpl(component, view); 
          // Reached for any other tag. For example, a view tagged "layout/activity_home_0" passed
          // with R.layout.activity_connection_mti gets 1 from the lookup, fails this check and
          // throws with that tag in the message.
          throw new IllegalArgumentException("The tag for activity_connection_mti is invalid. Received: " + tag);
        case 2:
          // Example trace: layoutId R.layout.activity_home gives 2 from the lookup, the tag
          // "layout/activity_home_0" matches, and an ActivityHomeBindingImpl is built from the
          // component and the view.
          if ("layout/activity_home_0".equals(tag))
            return new ActivityHomeBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        case 3:
          if ("layout/activity_ican_connection_0".equals(tag))
            return new ActivityIcanConnectionBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_ican_connection is invalid. Received: " + tag);
        case 4:
          if ("layout/activity_ican_search_device_0".equals(tag))
            return new ActivityIcanSearchDeviceBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_ican_search_device is invalid. Received: " + tag);
        case 5:
          if ("layout/activity_ion_connection_0".equals(tag))
            return new ActivityIonConnectionBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_ion_connection is invalid. Received: " + tag);
        case 6:
          if ("layout/activity_ion_data_scan_0".equals(tag))
            return new ActivityIonDataScanBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_ion_data_scan is invalid. Received: " + tag);
        case 7:
          if ("layout/activity_ion_link_data_0".equals(tag))
            return new ActivityIonLinkDataBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_ion_link_data is invalid. Received: " + tag);
        case 8:
          if ("layout/activity_ion_search_device_0".equals(tag))
            return new ActivityIonSearchDeviceBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_ion_search_device is invalid. Received: " + tag);
        case 9:
          if ("layout/activity_its_connection_0".equals(tag))
            return new ActivityItsConnectionBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_its_connection is invalid. Received: " + tag);
        case 10:
          if ("layout/activity_its_search_device_0".equals(tag))
            return new ActivityItsSearchDeviceBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_its_search_device is invalid. Received: " + tag);
        case 11:
          if ("layout/activity_newinstallation_checkprobes_0".equals(tag))
            return new ActivityNewinstallationCheckprobesBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_newinstallation_checkprobes is invalid. Received: " + tag);
        case 12:
          if ("layout/activity_newinstallation_ebs_0".equals(tag))
            return new ActivityNewinstallationEbsBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_newinstallation_ebs is invalid. Received: " + tag);
        case 13:
          if ("layout/activity_newinstallation_icold_0".equals(tag))
            return new ActivityNewinstallationIcoldBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_newinstallation_icold is invalid. Received: " + tag);
        case 14:
          if ("layout/activity_newinstallation_tpmsebssensor_0".equals(tag))
            return new ActivityNewinstallationTpmsebssensorBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_newinstallation_tpmsebssensor is invalid. Received: " + tag);
        case 15:
          if ("layout/activity_optional_photos_upload_0".equals(tag))
            return new ActivityOptionalPhotosUploadBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_optional_photos_upload is invalid. Received: " + tag);
        case 16:
          if ("layout/activity_renove_mti_sactivity_0".equals(tag))
            return new ActivityRenoveMtiSactivityBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_renove_mti_sactivity is invalid. Received: " + tag);
        case 17:
          if ("layout/activity_renove_termotel_0".equals(tag))
            return new ActivityRenoveTermotelBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_renove_termotel is invalid. Received: " + tag);
        case 18:
          if ("layout/activity_review_data_base_0".equals(tag))
            return new ActivityReviewDataBaseBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_review_data_base is invalid. Received: " + tag);
        case 19:
          if ("layout/activity_select_support_0".equals(tag))
            return new ActivitySelectSupportBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_select_support is invalid. Received: " + tag);
        case 20:
          if ("layout/activity_select_type_devices_0".equals(tag))
            return new ActivitySelectTypeDevicesBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_select_type_devices is invalid. Received: " + tag);
        // The fragment layouts use the same pattern. The "_0" suffix is part of the exact string
        // compared, so a tag without it, such as "layout/fragment_base_ags_device", throws.
        case 21:
          if ("layout/fragment_base_ags_device_0".equals(tag))
            return new FragmentBaseAgsDeviceBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_base_ags_device is invalid. Received: " + tag);
        case 22:
          if ("layout/fragment_ebs_0".equals(tag))
            return new FragmentEbsBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_ebs is invalid. Received: " + tag);
        case 23:
          if ("layout/fragment_ican_ags_device_0".equals(tag))
            return new FragmentIcanAgsDeviceBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_ican_ags_device is invalid. Received: " + tag);
        case 24:
          if ("layout/fragment_ion_modem_0".equals(tag))
            return new FragmentIonModemBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_ion_modem is invalid. Received: " + tag);
        case 25:
          if ("layout/fragment_ion_modem_support_0".equals(tag))
            return new FragmentIonModemSupportBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_ion_modem_support is invalid. Received: " + tag);
        case 26:
          if ("layout/fragment_ion_support_device_0".equals(tag))
            return new FragmentIonSupportDeviceBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_ion_support_device is invalid. Received: " + tag);
        case 27:
          if ("layout/fragment_its_ags_device_0".equals(tag))
            return new FragmentItsAgsDeviceBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_its_ags_device is invalid. Received: " + tag);
        case 28:
          if ("layout/fragment_its_historic_0".equals(tag))
            return new FragmentItsHistoricBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_its_historic is invalid. Received: " + tag);
        case 29:
          if ("layout/fragment_its_incidences_0".equals(tag))
            return new FragmentItsIncidencesBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_its_incidences is invalid. Received: " + tag);
        case 30:
          if ("layout/fragment_tpms_0".equals(tag))
            return new FragmentTpmsBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_tpms is invalid. Received: " + tag);
        case 31:
          if ("layout/header_incidence_record_0".equals(tag))
            return new HeaderIncidenceRecordBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for header_incidence_record is invalid. Received: " + tag);
        case 32:
          if ("layout/header_temperature_record_0".equals(tag))
            return new HeaderTemperatureRecordBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for header_temperature_record is invalid. Received: " + tag);
        case 33:
          if ("layout/item_appmodule_0".equals(tag))
            return new ItemAppmoduleBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for item_appmodule is invalid. Received: " + tag);
        case 34:
          if ("layout/item_device_ican_0".equals(tag))
            return new ItemDeviceIcanBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for item_device_ican is invalid. Received: " + tag);
        case 35:
          if ("layout/item_device_ion_0".equals(tag))
            return new ItemDeviceIonBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for item_device_ion is invalid. Received: " + tag);
        case 36:
          if ("layout/item_device_its_0".equals(tag))
            return new ItemDeviceItsBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for item_device_its is invalid. Received: " + tag);
        case 37:
          if ("layout/item_device_linked_ion_0".equals(tag))
            return new ItemDeviceLinkedIonBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for item_device_linked_ion is invalid. Received: " + tag);
        case 38:
          if ("layout/item_devices_temp_0".equals(tag))
            return new ItemDevicesTempBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for item_devices_temp is invalid. Received: " + tag);
        case 39:
          if ("layout/item_icold_devices_temp_0".equals(tag))
            return new ItemIcoldDevicesTempBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for item_icold_devices_temp is invalid. Received: " + tag);
        case 40:
          if ("layout/item_incidence_record_0".equals(tag))
            return new ItemIncidenceRecordBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for item_incidence_record is invalid. Received: " + tag);
        case 41:
          if ("layout/item_photo_upload_0".equals(tag))
            return new ItemPhotoUploadBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for item_photo_upload is invalid. Received: " + tag);
        case 42:
          if ("layout/item_probes_installation_0".equals(tag))
            return new ItemProbesInstallationBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for item_probes_installation is invalid. Received: " + tag);
        case 43:
          if ("layout/item_probes_renove_0".equals(tag))
            return new ItemProbesRenoveBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for item_probes_renove is invalid. Received: " + tag);
        case 44:
          if ("layout/item_temperature_record_0".equals(tag))
            return new ItemTemperatureRecordBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for item_temperature_record is invalid. Received: " + tag);
        case 45:
          if ("layout/item_time_range_0".equals(tag))
            return new ItemTimeRangeBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for item_time_range is invalid. Received: " + tag);
        case 46:
          // Case 46 is reached from R.layout.item_tpms, the entry put with 46 in the static block.
          // The tag it requires is the key that InnerLayoutIdLookup maps back to that same
          // resource id, so getLayoutId and this case agree.
          if ("layout/item_tpms_0".equals(tag))
            return new ItemTpmsBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for item_tpms is invalid. Received: " + tag);
        // Last case. Adding a layout needs a put in INTERNAL_LAYOUT_ID_LOOKUP with the next
        // number, a case here with its tag and binding class, and an entry in InnerLayoutIdLookup
        // with the same tag; otherwise the two directions of lookup disagree.
        case 47:
          if ("layout/layout_reviewdevice_base_temp_and_wet_probes_0".equals(tag))
            return new LayoutReviewdeviceBaseTempAndWetProbesBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for layout_reviewdevice_base_temp_and_wet_probes is invalid. Received: " + tag);
      } 
    } 
    // Reached only when the lookup gave 0, since every positive number either returns or throws
    // inside the switch.
    return null;
  }
  
  /**
   * Variant for a binding given several root views. It returns null for a null or empty array and
   * for every layout id, known or not. For a known layout it still throws first if the first view
   * has no tag.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array returns null instead of failing with an
    // index error.
    if (views == null || views.length == 0)
      return null; 
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is examined, and the other views in the array are never read.
      Object tag = views[0].getTag();
      if (tag == null)
        throw new RuntimeException("view must have a tag"); 
    } 
    return null;
  }
  
  /**
   * Reverse lookup from a root view's tag string to its R.layout id. For example,
   * "layout/item_tpms_0" gives R.layout.item_tpms, while a null or unknown tag gives 0.
   */
  public int getLayoutId(String tag) {
    if (tag == null)
      return 0; 
    // Reading InnerLayoutIdLookup.sKeys here is what first initializes that nested class. Its map
    // is therefore built on the first call to getLayoutId, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss gives null, which becomes 0, so callers can treat 0 as no such layout, the same
    // meaning 0 has in INTERNAL_LAYOUT_ID_LOOKUP.
    return (tmpVal == null) ? 0 : tmpVal.intValue();
  }
  
  /**
   * Turns a bindable-property number into its name: 0 gives "_all" and 1 gives "viewModel". Any
   * other number, such as 2, gives null, because SparseArray.get returns null for a missing key.
   */
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }
  
  /**
   * Lists the mappers this one depends on so that the data binding library can consult them as
   * well. The list holds exactly one, the mapper in androidx.databinding.library.baseAdapters.
   */
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single entry added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because its simple name, DataBinderMapperImpl, is the same as this
    // class's, so an import would clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
  
  /**
   * Holds bindable-property names keyed by number. As a nested static class it is initialized only
   * when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 fits the two entries below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);
    
    static {
      // These two entries are the whole table, so only 0 and 1 ever resolve to a name.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }
  
  /**
   * Maps each root-view tag string back to its R.layout id for getLayoutId. Its keys are the same
   * 47 strings that getDataBinder compares, and its values are the same resource ids used as keys
   * in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, a requested capacity of 47 rounds up to 64
     * buckets with a resize threshold of 48, so all 47 entries fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(47);
    
    static {
      // Each key is "layout/" plus the layout name plus "_0", the exact form checked in
      // getDataBinder. A mismatch here would make getLayoutId return 0 for a tag that
      // getDataBinder accepts.
      sKeys.put("layout/activity_connection_mti_0", Integer.valueOf(R.layout.activity_connection_mti));
      sKeys.put("layout/activity_home_0", Integer.valueOf(R.layout.activity_home));
      sKeys.put("layout/activity_ican_connection_0", Integer.valueOf(R.layout.activity_ican_connection));
      sKeys.put("layout/activity_ican_search_device_0", Integer.valueOf(R.layout.activity_ican_search_device));
      sKeys.put("layout/activity_ion_connection_0", Integer.valueOf(R.layout.activity_ion_connection));
      sKeys.put("layout/activity_ion_data_scan_0", Integer.valueOf(R.layout.activity_ion_data_scan));
      sKeys.put("layout/activity_ion_link_data_0", Integer.valueOf(R.layout.activity_ion_link_data));
      sKeys.put("layout/activity_ion_search_device_0", Integer.valueOf(R.layout.activity_ion_search_device));
      sKeys.put("layout/activity_its_connection_0", Integer.valueOf(R.layout.activity_its_connection));
      sKeys.put("layout/activity_its_search_device_0", Integer.valueOf(R.layout.activity_its_search_device));
      sKeys.put("layout/activity_newinstallation_checkprobes_0", Integer.valueOf(R.layout.activity_newinstallation_checkprobes));
      sKeys.put("layout/activity_newinstallation_ebs_0", Integer.valueOf(R.layout.activity_newinstallation_ebs));
      sKeys.put("layout/activity_newinstallation_icold_0", Integer.valueOf(R.layout.activity_newinstallation_icold));
      sKeys.put("layout/activity_newinstallation_tpmsebssensor_0", Integer.valueOf(R.layout.activity_newinstallation_tpmsebssensor));
      sKeys.put("layout/activity_optional_photos_upload_0", Integer.valueOf(R.layout.activity_optional_photos_upload));
      sKeys.put("layout/activity_renove_mti_sactivity_0", Integer.valueOf(R.layout.activity_renove_mti_sactivity));
      sKeys.put("layout/activity_renove_termotel_0", Integer.valueOf(R.layout.activity_renove_termotel));
      sKeys.put("layout/activity_review_data_base_0", Integer.valueOf(R.layout.activity_review_data_base));
      sKeys.put("layout/activity_select_support_0", Integer.valueOf(R.layout.activity_select_support));
      sKeys.put("layout/activity_select_type_devices_0", Integer.valueOf(R.layout.activity_select_type_devices));
      sKeys.put("layout/fragment_base_ags_device_0", Integer.valueOf(R.layout.fragment_base_ags_device));
      sKeys.put("layout/fragment_ebs_0", Integer.valueOf(R.layout.fragment_ebs));
      sKeys.put("layout/fragment_ican_ags_device_0", Integer.valueOf(R.layout.fragment_ican_ags_device));
      sKeys.put("layout/fragment_ion_modem_0", Integer.valueOf(R.layout.fragment_ion_modem));
      sKeys.put("layout/fragment_ion_modem_support_0", Integer.valueOf(R.layout.fragment_ion_modem_support));
      sKeys.put("layout/fragment_ion_support_device_0", Integer.valueOf(R.layout.fragment_ion_support_device));
      sKeys.put("layout/fragment_its_ags_device_0", Integer.valueOf(R.layout.fragment_its_ags_device));
      sKeys.put("layout/fragment_its_historic_0", Integer.valueOf(R.layout.fragment_its_historic));
      sKeys.put("layout/fragment_its_incidences_0", Integer.valueOf(R.layout.fragment_its_incidences));
      sKeys.put("layout/fragment_tpms_0", Integer.valueOf(R.layout.fragment_tpms));
      sKeys.put("layout/header_incidence_record_0", Integer.valueOf(R.layout.header_incidence_record));
      sKeys.put("layout/header_temperature_record_0", Integer.valueOf(R.layout.header_temperature_record));
      sKeys.put("layout/item_appmodule_0", Integer.valueOf(R.layout.item_appmodule));
      sKeys.put("layout/item_device_ican_0", Integer.valueOf(R.layout.item_device_ican));
      sKeys.put("layout/item_device_ion_0", Integer.valueOf(R.layout.item_device_ion));
      sKeys.put("layout/item_device_its_0", Integer.valueOf(R.layout.item_device_its));
      sKeys.put("layout/item_device_linked_ion_0", Integer.valueOf(R.layout.item_device_linked_ion));
      sKeys.put("layout/item_devices_temp_0", Integer.valueOf(R.layout.item_devices_temp));
      sKeys.put("layout/item_icold_devices_temp_0", Integer.valueOf(R.layout.item_icold_devices_temp));
      sKeys.put("layout/item_incidence_record_0", Integer.valueOf(R.layout.item_incidence_record));
      sKeys.put("layout/item_photo_upload_0", Integer.valueOf(R.layout.item_photo_upload));
      sKeys.put("layout/item_probes_installation_0", Integer.valueOf(R.layout.item_probes_installation));
      sKeys.put("layout/item_probes_renove_0", Integer.valueOf(R.layout.item_probes_renove));
      sKeys.put("layout/item_temperature_record_0", Integer.valueOf(R.layout.item_temperature_record));
      sKeys.put("layout/item_time_range_0", Integer.valueOf(R.layout.item_time_range));
      sKeys.put("layout/item_tpms_0", Integer.valueOf(R.layout.item_tpms));
      // Last of the 47 entries, pairing with case 47 in getDataBinder and with the put of 47 in
      // the static block above.
      sKeys.put("layout/layout_reviewdevice_base_temp_and_wet_probes_0", Integer.valueOf(R.layout.layout_reviewdevice_base_temp_and_wet_probes));
    }
  }
}
