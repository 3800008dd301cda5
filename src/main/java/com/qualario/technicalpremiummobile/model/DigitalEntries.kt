/*
 * Lets the user choose which input and which active level a signal uses, for the "puerta",
 * "contact" or "cold" type given by the "spinner" extra. onCreate reads the current values from
 * intent extras and shows the enable switch and timing fields only for "puerta". It then fills
 * both spinners and preselects them by turning the codes into labels. Spinner listeners turn the
 * chosen labels back into codes in entradaData and levelData. Confirming copies these into the
 * shared DigitalInputs object and sets LocalPreferences.UPDATE_DATA before finishing; back clears
 * that flag and LocalPreferences.COLD_STATES instead.
 */
package com.qualario.technicalpremiummobile.model

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.model.mtis.DigitalInputs
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import android.content.res.Resources

class DigitalEntries : AppCompatActivity() {

    /**
     * Selected input code, 0 to 5, equal to the item's position in spinnerEntrada; set from the
     * "entrada" extra and later by the spinner listener.
     */
    var entradaData : Int = 0
    /**
     * Selected level, 0 for low and 1 for high; stays 0 when the "nivel" extra is absent.
     */
    var levelData : Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_digital_entries)

        val bundle = intent.extras
        // Throws if the activity is started without extras; "entrada" must also be present and
        // numeric for the parse further down.
        val entrada = bundle!!.getString("entrada")
        val nivel = intent.getStringExtra("nivel")
        val spinner = intent.getStringExtra("spinner")
        var alarmState = ""
        var retardoEntrada = ""
        var tiempoInactiva = ""
        var tiempoActiva = ""
        // Enable flag for the door signal, 1 or 0; the switch listener changes it and the confirm
        // button reads it.
        var activa = 0

        // Any other value keeps the layout's default visibility and texts, and the confirm button
        // then records nothing before finishing.
        when (spinner) {
            "puerta" -> {
                findViewById<ConstraintLayout>(R.id.constraintLayout13).visibility = View.VISIBLE
                findViewById<TextView>(R.id.textView41).visibility = View.VISIBLE
                findViewById<Switch>(R.id.switch1).visibility = View.VISIBLE


                // For "puerta" all four extras are required; a missing one throws here, and
                // alarmState must parse as an integer.
                alarmState = intent.getStringExtra("alarmState")!!
                retardoEntrada = intent.getStringExtra("retardoEntrada")!!
                tiempoInactiva = intent.getStringExtra("tiempoInactiva")!!
                tiempoActiva = intent.getStringExtra("tiempoActiva")!!


                // Example: alarmState "0" leaves the switch off, with "(Deshabilitado)" on a light
                // gray panel; "2" turns it on, with "(Habilitado)" on white.
                findViewById<Switch>(R.id.switch1).isChecked = alarmState.toInt() != 0
                // The switch listener is attached later, so keep the saved state in sync with the switch
                activa = if (alarmState.toInt() != 0) 1 else 0
                if (alarmState.toInt() == 0) {
                    findViewById<TextView>(R.id.textView41).text = "(Deshabilitado)"
                    findViewById<ConstraintLayout>(R.id.constraintLayout13).setBackgroundColor(Color.LTGRAY
                    )
                } else {
                    findViewById<TextView>(R.id.textView41).text = "(Habilitado)"
                    findViewById<ConstraintLayout>(R.id.constraintLayout13).setBackgroundColor(Color.WHITE
                    )
                }

                // These fields are only filled here; the confirm button records the strings from
                // the intent, not the edited text.
                findViewById<EditText>(R.id.editTextTextPersonName2).setText(
                    retardoEntrada
                )
                findViewById<EditText>(R.id.editTextTextPersonName1).setText(
                    tiempoInactiva
                )
                findViewById<EditText>(R.id.editTextTextPersonName3).setText(
                    tiempoActiva
                )

                findViewById<TextView>(R.id.tvTitleDialog).text = resources.getString(R.string.door_signal)
                findViewById<TextView>(R.id.tvBodyDialog).text =  resources.getString(R.string.door_changes_config)
            }
            "contact" -> {
                findViewById<ConstraintLayout>(R.id.constraintLayout13).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.textView41).visibility = View.INVISIBLE
                findViewById<Switch>(R.id.switch1).visibility = View.INVISIBLE
                // For this type the switch is hidden and unchecked, and activa stays 0.
                findViewById<Switch>(R.id.switch1).isChecked = false
                findViewById<TextView>(R.id.tvTitleDialog).text = "Señal de contacto"
                findViewById<TextView>(R.id.tvBodyDialog).text =  "Para realizar cambios en la configuración de la señal de contacto, seleccione las opciones en los desplegables."
            }
            "cold" -> {
                findViewById<ConstraintLayout>(R.id.constraintLayout13).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.textView41).visibility = View.INVISIBLE
                findViewById<Switch>(R.id.switch1).visibility = View.INVISIBLE
                findViewById<Switch>(R.id.switch1).isChecked = false
                findViewById<TextView>(R.id.tvTitleDialog).text = "Arranque motor de frio"
                findViewById<TextView>(R.id.tvBodyDialog).text =  "Para realizar cambios en la configuración del motor de frio, seleccione las opciones en los desplegables."
            }
        }

        // Registered after the initial isChecked assignment, so only user toggles reach it; each
        // toggle updates activa and restyles the panel.
        findViewById<Switch>(R.id.switch1).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                activa = 1
                findViewById<TextView>(R.id.textView41).text = resources.getString(R.string.available_devices)
                findViewById<ConstraintLayout>(R.id.constraintLayout13).setBackgroundColor(Color.WHITE)
            } else {
                activa = 0
                findViewById<TextView>(R.id.textView41).text = resources.getString(R.string.unavailable_in_parentheses)
                findViewById<ConstraintLayout>(R.id.constraintLayout13).setBackgroundColor(Color.LTGRAY)
            }
        }

        // Throws NumberFormatException if "entrada" is not an integer.
        entradaData = entrada!!.toInt()
        if (nivel != null) {
            levelData = nivel.toInt()
        }

        // Item order is the code mapping: position i stands for entradaData i, both in
        // getTypeState and in the spinnerEntrada listener.
        val items = arrayOf(applicationContext.getString(R.string.entrada_digital_1),applicationContext.getString(R.string.entrada_digital_2),applicationContext.getString(R.string.entrada_digital_3),applicationContext.getString(R.string.entrada_digital_expansor),applicationContext.getString(R.string.entrada_analogica_expansor_1),applicationContext.getString(R.string.entrada_analogica_expansor_2))

        val adapter = ArrayAdapter(applicationContext, android.R.layout.simple_spinner_item, items)

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<Spinner>(R.id.spinnerEntrada).adapter = adapter

        // Position 0 is low and position 1 is high, matching levelData.
        val items_niveles = arrayOf(applicationContext.getString(R.string.level_low),applicationContext.getString(R.string.level_high))

        val adapter_niveles = ArrayAdapter(applicationContext, android.R.layout.simple_spinner_item, items_niveles)

        adapter_niveles.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<Spinner>(R.id.spinnerContacto).adapter = adapter_niveles

        // Example: entrada "3" gives entradaData 3, getTypeState returns entrada_digital_expansor,
        // and setSpinnerValue selects position 3.
        setSpinnerValue(findViewById(R.id.spinnerEntrada), getTypeState(applicationContext.resources,entradaData))
        setSpinnerValue(findViewById(R.id.spinnerContacto), getLevel(applicationContext.resources,levelData))
        // The spinner listeners are attached only here, so without a "nivel" extra, spinner
        // changes never reach entradaData or levelData.
        if (nivel != null) {
            updateData(entrada.toInt(), nivel.toInt())
        }

        findViewById<Button>(R.id.btn_yes).setOnClickListener {
            // Each branch records the choice in the shared DigitalInputs object; only "puerta"
            // copies activa and the timing strings, and only "cold" sets DigitalInputs.update.
            if (spinner != null) {
                when (spinner) {
                    "puerta" -> {
                        LocalPreferences.UPDATE_DATA = true
                        DigitalInputs.activa = activa
                        DigitalInputs.identificadorEntrada = entradaData
                        DigitalInputs.estadoEntrada = levelData
                        DigitalInputs.identificador = spinner
                        DigitalInputs.retardoEntrada = retardoEntrada
                        DigitalInputs.tiempoInactiva = tiempoInactiva
                        DigitalInputs.tiempoActiva = tiempoActiva
                    }
                    "cold" -> {
                        DigitalInputs.identificadorEntrada = entradaData
                        DigitalInputs.estadoEntrada = levelData
                        DigitalInputs.identificador = spinner
                        DigitalInputs.update = true
                        LocalPreferences.UPDATE_DATA = true
                    }
                    "contact" -> {
                        LocalPreferences.UPDATE_DATA = true
                        DigitalInputs.identificadorEntrada = entradaData
                        DigitalInputs.estadoEntrada = levelData
                        DigitalInputs.identificador = spinner
                    }
                }
            }
            // Finishes whether or not the type matched one of the branches.
            finish()
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Clears the pending state, so leaving with back does not signal an update.
        LocalPreferences.COLD_STATES = ""
        LocalPreferences.UPDATE_DATA = false
    }

    /**
     * Selects each item whose text contains aux; the loop does not stop at the first match, so
     * when several match, the last one stays selected. A null aux throws.
     */
    private fun setSpinnerValue(
        spinner: Spinner,
        aux: String?
    ) {
        val items = spinner.adapter.count
        for (i in 0 until items) {
            if (spinner.adapter.getItem(i).toString().contains(aux!!)) {
                spinner.setSelection(i)
            }
        }
    }

    /**
     * Overwrites both codes, then installs listeners that map the selected label back to a code by
     * exact comparison with the string resources; a label that matches none leaves the code
     * unchanged.
     */
    fun updateData(entrada: Int, level: Int) {
        entradaData = entrada
        levelData = level

        findViewById<Spinner>(R.id.spinnerContacto).onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val item = parent?.getItemAtPosition(position).toString()
                if (item == applicationContext.getString(R.string.level_low)) {
                    levelData = 0
                } else if (item ==  applicationContext.getString(R.string.level_high)) {
                    levelData = 1
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }

        findViewById<Spinner>(R.id.spinnerEntrada).onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val item = parent?.getItemAtPosition(position).toString()
                if (item == applicationContext.getString(R.string.entrada_digital_1)) {
                    entradaData = 0
                } else if (item == applicationContext.getString(R.string.entrada_digital_2)) {
                    entradaData = 1
                } else if (item == applicationContext.getString(R.string.entrada_digital_3)) {
                    entradaData = 2
                } else if (item == applicationContext.getString(R.string.entrada_digital_expansor)) {
                    entradaData = 3
                } else if (item == applicationContext.getString(R.string.entrada_analogica_expansor_1)) {
                    entradaData = 4
                } else if (item == applicationContext.getString(R.string.entrada_analogica_expansor_2)) {
                    entradaData = 5
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
    }

    /**
     * Inverse of the spinnerEntrada listener; a state outside 0..5 maps to entrada_digital_4,
     * which is not among the six spinner items.
     */
    private fun getTypeState(resources: Resources, state: Int): String {
        return when (state) {
            0 -> resources.getString(R.string.entrada_digital_1)
            1 -> resources.getString(R.string.entrada_digital_2)
            2 -> resources.getString(R.string.entrada_digital_3)
            3 -> resources.getString(R.string.entrada_digital_expansor)
            4 -> resources.getString(R.string.entrada_analogica_expansor_1)
            5 -> resources.getString(R.string.entrada_analogica_expansor_2)
            else -> resources.getString(R.string.entrada_digital_4)
        }
    }

    /**
     * Any nonzero level maps to high.
     */
    private fun getLevel(resources: Resources, level: Int): String {
        return if (level == 0) resources.getString(R.string.level_low) else resources.getString(R.string.level_high)
    }
}
