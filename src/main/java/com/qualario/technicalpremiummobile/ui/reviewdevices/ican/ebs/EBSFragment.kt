/*
 * Shows live EBS readings held by EBSViewModel and keeps them refreshed. onCreateView inflates a
 * data-bound layout, gives the view model to the binding and attaches a toast to each indicator
 * row. It then observes the view model's LiveData to format readings with units and to switch
 * between the data panel and the no-data panel. Refreshes come from the refresh button, which
 * calls update at once, and from a Timer that runs only between onResume and onPause.
 */
package com.qualario.technicalpremiummobile.ui.reviewdevices.ican.ebs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.databinding.FragmentEbsBinding
import java.util.Timer
import java.util.TimerTask

class EBSFragment : Fragment() {
     /**
      * Assigned in onCreateView, so it must not be read before the view is created.
      */
     private lateinit var binding: FragmentEbsBinding
    private lateinit var ebsViewModel: EBSViewModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With the fragment as owner, the view model survives configuration changes. onResume's
        // timer task uses this field, and onCreateView runs before onResume.
        ebsViewModel =
            ViewModelProvider(this)[EBSViewModel::class.java]
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ebs, container, false)
        binding.viewModel = ebsViewModel
        binding.apply {
            // With the view's lifecycle owner set, binding expressions in the layout observe
            // LiveData and stop observing when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }
        val root = binding.root
        val ivDisconnect = root.findViewById<ImageView>(R.id.iv_disconnect)
        // Looked up once and captured by the tvIsoData observer, while the other observers look up
        // their views each time they fire.
        val tvIsoData: TextView = root.findViewById(R.id.tvIso_data)
        val llFrenoActivo: ConstraintLayout=root.findViewById(R.id.llFrenoActivo)
        llFrenoActivo.setOnClickListener{
            Toast.makeText(requireContext(),getString(R.string.luz_freno),Toast.LENGTH_SHORT).show()
        }
        val llluzAvisoIntermitente: ConstraintLayout=root.findViewById(R.id.llluzAvisoIntermitente)
        llluzAvisoIntermitente.setOnClickListener{
            Toast.makeText(requireContext(),getString(R.string.luz_aviso_intermitente), Toast.LENGTH_SHORT).show()
        }
        // The toast appears right away, without waiting for update to finish.
        root.findViewById<ImageButton>(R.id.btnUpdateEBS).setOnClickListener {
            ebsViewModel.update()
            Toast.makeText(requireContext(),"Actualizando Datos", Toast.LENGTH_SHORT).show()
        }
        val llluzAvisoAmbar: ConstraintLayout=root.findViewById(R.id.llluzAvisoAmbar)
        llluzAvisoAmbar.setOnClickListener{
            Toast.makeText(requireContext(),getString(R.string.luz_ambas), Toast.LENGTH_SHORT).show()
        }
        val llFrenoActivo2: ConstraintLayout=root.findViewById(R.id.llFrenoActivo2)
        llFrenoActivo2.setOnClickListener{
            Toast.makeText(requireContext(),getString(R.string.freno_activo), Toast.LENGTH_SHORT).show()
        }
        val llluzRemolque: ConstraintLayout=root.findViewById(R.id.llluzRemolque)
        llluzRemolque.setOnClickListener{
            Toast.makeText(requireContext(),getString(R.string.luz_remolque), Toast.LENGTH_SHORT).show()
        }
        val llFrenoActivo3: ConstraintLayout=root.findViewById(R.id.llFrenoActivo3)
        llFrenoActivo3.setOnClickListener{
            Toast.makeText(requireContext(),getString(R.string.potencia_freno_activo), Toast.LENGTH_SHORT).show()
        }
        // True hides the link button, and false or null shows it. INVISIBLE keeps the button's
        // space in the layout, so the layout does not shift.
        ebsViewModel.special.observe(viewLifecycleOwner){
            if(it==true){
                // view is non-null here because LiveData delivers only while viewLifecycleOwner is
                // started, which is after onCreateView has returned.
                view!!.findViewById<ImageButton>(R.id.btn_link_device_ican).visibility=View.INVISIBLE

            }else{
                view!!.findViewById<ImageButton>(R.id.btn_link_device_ican).visibility=View.VISIBLE

            }
        }
        // Exactly one of the two panels is visible: clDataEBS when the value is true, and
        // clNotDataEBS otherwise.
        ebsViewModel.dataElements.observe(viewLifecycleOwner){
            if(it==true){
                view!!.findViewById<ConstraintLayout>(R.id.clDataEBS)
                    .visibility=View.VISIBLE
                view!!.findViewById<ConstraintLayout>(R.id.clNotDataEBS)
                    .visibility=View.INVISIBLE
            }else{
                view!!.findViewById<ConstraintLayout>(R.id.clDataEBS)
                    .visibility=View.INVISIBLE
                view!!.findViewById<ConstraintLayout>(R.id.clNotDataEBS)
                    .visibility=View.VISIBLE
            }
        }
        ebsViewModel.odometro.observe(viewLifecycleOwner){
            val tvOdometro: TextView = view!!.findViewById(R.id.tvOdometroData)
            // String.format uses the default locale, so 12345.678 shows as "12345.68 Km", or
            // "12345,68 Km" where a comma is the decimal separator.
            tvOdometro.text = String.format("%.2f", it) + " Km"
        }
        ebsViewModel.velocidad.observe(viewLifecycleOwner){
            val tvVelocidad: TextView = view!!.findViewById(R.id.tvVelocidadData)
            // Unlike the other readings, speed is not rounded and is printed as it is.
            tvVelocidad.text = it.toString() + " Km/h."
        }
        ebsViewModel.tvIsoData.observe(viewLifecycleOwner){
            tvIsoData.text = String.format("%.2f", it) + " V"
        }
        ebsViewModel.tvEntregaData.observe(viewLifecycleOwner){
            val tvEntregaIzq: TextView = view!!.findViewById(R.id.tvEntrega_data)
            // Each pressure reading is shown with two decimals and " Bar.", so 6.5 becomes "6.50
            // Bar.".
            tvEntregaIzq.text = String.format("%.2f", it) + " Bar."

        }
        ebsViewModel.tvEntregaDerData.observe(viewLifecycleOwner){
            val tvEntregaDer: TextView = view!!.findViewById(R.id.tvEntregaDer_data)
            tvEntregaDer.text = String.format("%.2f", it) + " Bar."
        }
        ebsViewModel.tvCalderinData.observe(viewLifecycleOwner){
            val tvCalderin: TextView = view!!.findViewById(R.id.tvCalderin_data)
            tvCalderin.text = String.format("%.2f", it) + " Bar."
        }
        ebsViewModel.tvDemandaData.observe(viewLifecycleOwner){
            val tvDemanda: TextView = view!!.findViewById(R.id.tvDemanda_data)
            tvDemanda.text =  String.format("%.2f", it) + " Bar."
        }
        ebsViewModel.tvSuspensionData.observe(viewLifecycleOwner){
            val tvSuspension: TextView = view!!.findViewById<TextView>(R.id.tvSuspension_data)
            tvSuspension.text =String.format("%.2f", it) + " Bar."
        }
        return root
    }
    /**
     * Holds a Timer only while the fragment is resumed, and null otherwise.
     */
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    override fun onPause() {
        // timer was set by onResume, which always runs before onPause.
        super.onPause()
        // A cancelled Timer accepts no new tasks; onResume creates a new Timer to restart
        // refreshing.
        timer!!.cancel()
        timer = null
    }
    override fun onResume() {
        super.onResume()
        // Refresh the EBS data every 20 seconds
        timer = Timer()
        timerTask = object : TimerTask() {
            // Runs on the Timer's own background thread, not the main thread.
            override fun run() {
                ebsViewModel.update()
            }
        }
        // The first refresh comes 20 s after the fragment resumes, then every 20 s.
        timer!!.schedule(timerTask, 20000, 20000)
    }
    }
