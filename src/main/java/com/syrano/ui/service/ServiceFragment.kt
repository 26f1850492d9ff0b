/*
 * Collects a service request and sends it. The form is checked for blank fields, copied into the
 * fragment-scoped ServiceViewModel, and sent through the repository's getServices call under the
 * name "requestService". RequestCallback handles the reply with that view model. The fragment only
 * watches loading and success: loading toggles the progress bar, while success disables OK and
 * fades in the success mark. The mark's ServiceAnimatorListener gets this fragment through
 * AnimationCallback.
 */
package com.syrano.ui.service

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.request.RequestCallback
import app.request.ServiceAnimatorListener
import app.request.ServiceViewModel
import com.syrano.activesystems.R
import com.syrano.data.model.RequestService

/** The service request form; a successful request plays the success step and goes back. */
class ServiceFragment : Fragment() {

    /**
     * Set in onCreate, before any view callback reads it.
     */
    lateinit var serviceViewModel: ServiceViewModel

    /** Hands the fragment to ServiceAnimatorListener, which goes back when the step ends. */
    class AnimationCallback(@JvmField val fragment: ServiceFragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * Scoped to the fragment, so the values stored on it survive a re-created view.
         */
        serviceViewModel = ViewModelProvider(this).get(ServiceViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_service, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val fields = listOf(R.id.txtName, R.id.txtPhone, R.id.txtAddress, R.id.txtMessage)
            .map { view.findViewById<EditText>(it) }
        val quantity = view.findViewById<EditText>(R.id.edtQty)
        // The quantity is restored from the view model when the view is built. The other fields
        // are not restored here.
        quantity.setText(serviceViewModel.quantity)
        view.findViewById<Button>(R.id.btnOk).setOnClickListener {
            // Quantity is not among the required fields and may be left blank.
            val empty = fields.firstOrNull { it.text.isBlank() }
            if (empty != null) {
                empty.error = getString(R.string.required_field)
                return@setOnClickListener
            }
            serviceViewModel.name = fields[0].text.toString()
            serviceViewModel.phone = fields[1].text.toString()
            serviceViewModel.address = fields[2].text.toString()
            serviceViewModel.note = fields[3].text.toString()
            serviceViewModel.quantity = quantity.text.toString()
            // loadingState is set before the call is queued, so the progress shows at once.
            // RequestCallback gets the same view model whose loading and success the observers
            // below read.
            serviceViewModel.loadingState.value = true
            serviceViewModel.serviceRepository.viewModel.getServices("requestService",
                RequestService(serviceViewModel.name, serviceViewModel.phone,
                    serviceViewModel.address, serviceViewModel.note, serviceViewModel.quantity))
                .enqueue(RequestCallback(serviceViewModel))
        }
        serviceViewModel.loading.observe(viewLifecycleOwner, Observer {
            view.findViewById<ProgressBar>(R.id.progressLoading).visibility =
                if (it) View.VISIBLE else View.GONE
        })
        // False values do nothing. On true the button is disabled first, so the request can't be
        // sent again while the mark plays.
        serviceViewModel.success.observe(viewLifecycleOwner, Observer {
            if (it) {
                view.findViewById<View>(R.id.btnOk).isEnabled = false
                view.findViewById<View>(R.id.successAnim).run {
                    visibility = View.VISIBLE
                    animate().alpha(1f).setDuration(1000)
                        .setListener(ServiceAnimatorListener(AnimationCallback(this@ServiceFragment)))
                }
            }
        })
    }
}
