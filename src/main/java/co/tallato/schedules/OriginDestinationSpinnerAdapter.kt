/*
 * Feeds a spinner with stop names for picking an origin or a destination. It copies the given
 * stops and appends one blank Stop after them. getCount reports one fewer than the list holds, so
 * the blank entry is never offered as a choice, while getView gives that extra position an origin-
 * or destination-specific hint. Rows are reused through a ViewHolder kept in each view's tag, and
 * each row's inner view is painted with the configured theme background colour.
 */
package co.tallato.schedules

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import co.tallato.CustomerMobileApp
import co.tallato.gtfs.Stop
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R

import javax.inject.Inject

class OriginDestinationSpinnerAdapter constructor(
	private val activity: Activity,
	private val isOrigin: Boolean,
	stops: List<Stop>?
) : BaseAdapter()
{
	/**
	 * Owned copy of the caller's stops; its last element is the appended blank Stop.
	 */
	private val stops : ArrayList<Stop> = ArrayList()
	
	@Inject
	lateinit var confHelper: ConfHelper
	
	init {
		// Injection has to run here, before getView reads confHelper for the row colour.
		CustomerMobileApp.component.inject(this)
		this.stops.clear()
		// A null stops list throws at this point.
		this.stops.addAll(stops!!)
		this.stops.add(Stop())   //the place to add hints
	}
	
	override fun getCount(): Int {
		// With 3 stops passed in, the list holds 4 and the count is 3, so positions 0 to 2 are
		// real stops.
		return stops.size - 1
	}
	
	override fun getItem(position: Int): Any {
		return stops[position]
	}
	
	override fun getItemId(position: Int): Long {
		return position.toLong()
	}
	
	override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
		// Inflate the custom layout/view
		var existingView = convertView
		val holder: ViewHolder
		if (existingView == null) {
			existingView = activity.layoutInflater.inflate(R.layout.text_view, parent, false)
			holder = ViewHolder()
			holder.venueLabel = existingView.findViewById<View>(R.id.textViewOriginDestinationItem) as TextView
			holder.view = existingView.findViewById<View>(R.id.view) as View
			// Storing the holder in the tag lets recycled views skip findViewById.
			existingView.tag = holder
		} else {
			holder = existingView.tag as ViewHolder
		}
		// Only the trailing blank Stop sits at position == count, index 3 in the example above.
		if (position == count) {
			if (isOrigin) {
				holder.venueLabel?.hint = activity.resources.getString(R.string.use_tickets_origin)
			} else {
				holder.venueLabel?.hint = activity.resources.getString(R.string.use_tickets_destination)
			}
		}
		if (stops[position] == null || stops[position].equals("")) {
			if (isOrigin) {
				holder.venueLabel?.text = activity.getString(R.string.use_tickets_origin)
			} else {
				holder.venueLabel?.text = activity.getString(R.string.use_tickets_destination)
			}
		} else {
			holder.venueLabel?.text = stops[position].stopName
		}

		holder.view?.visibility = View.VISIBLE
		holder.view?.setBackgroundColor(confHelper.collectionThemeBackgroundColor)
		return existingView
	}
	
	class ViewHolder {
		var venueLabel: TextView? = null
		var view: View? = null
	}
}
