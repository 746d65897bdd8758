/*
 * Lets the user pick an origin stop, a destination stop and a date, lists the matching trip times,
 * and opens ticket purchase for the chosen pair. The view model publishes origins, destinations,
 * stop times, agencies and header labels through LiveData, and observeLiveData routes each to a
 * display or setter method. Control runs from an origin selection to getDestinations, then from a
 * destination selection or a date change to getStopTimes, whose result fills the list. Chosen stop
 * identifiers are stored through SDKUtility in onPause and read back, then cleared, the next time
 * the spinners are filled. A swap flag and a held stop carry the old origin across the destination
 * reload that follows a swap.
 */
package co.tallato.schedules

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import co.tallato.CustomerMobileApp
import co.tallato.base.BaseMvvmFragment
import co.tallato.buy_tickets.BuyTicketsActivity
import co.tallato.databinding.FragmentSchedulesBinding
import co.tallato.formly.adapterdelegates.DatePickerFragment
import co.tallato.gtfs.Agency
import co.tallato.gtfs.DataObjects.Schedule
import co.tallato.gtfs.Stop
import co.tallato.sam.R
import co.tallato.sdk.TallatoSDK.SDKUtility
import co.tallato.sdk.schedules.ScheduleItem
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SchedulesActivityFragment : BaseMvvmFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView; the binding getter throws if read outside
     * that window.
     */
    private var _binding: FragmentSchedulesBinding? = null

    /**
     * Replaced by each origin list the view model publishes; the swap handler reuses it to rebuild
     * the origin adapter.
     */
    private var originStops: List<Stop>? = ArrayList()
    private var destinationStops: List<Stop>? = ArrayList()
    private var agencies: List<Agency>? = ArrayList()
    /**
     * Header label items from scheduleLiveData; also handed to the list adapter when not null.
     */
    private var scheduleItems: List<ScheduleItem>? = ArrayList()

    /**
     * Written only by the spinner listeners, so every reader checks isInitialized before use.
     */
    private lateinit var stopDestination: Stop
    private lateinit var stopOrigin: Stop
    private lateinit var originAdapter: OriginDestinationSpinnerAdapter
    private lateinit var destinationAdapter: OriginDestinationSpinnerAdapter
    private lateinit var stop: Stop
    /**
     * Former origin saved by a swap, read once by displayDestinationStops to select it as the new
     * destination.
     */
    private lateinit var stopHolder: Stop
    /**
     * Initialized in onViewCreated through setDate(Date()), before any spinner listener can read
     * it.
     */
    private lateinit var date: Date
    private lateinit var scheduleItemsRecyclerview: ScheduleItemsRecyclerview

    /**
     * Set whenever the chosen date is today; displayStopTimes consumes it and resets it after each
     * delivery.
     */
    private var scrollToCurrentTime = false
    private var swapPending = false

    lateinit var viewModel: SchedulesViewModel

    private val binding: FragmentSchedulesBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSchedulesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onPause() {
        super.onPause()

        // Stores the current identifiers so displayOriginStops and displayDestinationStops can
        // restore the selection; skipped until a stop has been chosen.
        if (this::stopOrigin.isInitialized && stopOrigin.identifier != null)
            SDKUtility.setorigin(stopOrigin.identifier)

        if (this::stopDestination.isInitialized && stopDestination.identifier != null)
            SDKUtility.setDestination(stopDestination.identifier)

    }

    override fun onResume() {
        // Requests origins on every resume, which leads back into the origin and destination
        // restore paths.
        viewModel.getOriginList()
        setupSchedulesRecyclerView()
        viewModel.loadScheduleItems(confHelper.getScheduleItems())
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val schedulesViewModel = CustomerMobileApp.appComponent.schedulesViewModel
        // The factory hands out the instance held by the app component, and only for
        // SchedulesViewModel; any other class throws.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass != SchedulesViewModel::class.java) {
                    throw IllegalArgumentException("Unexpected argument: $modelClass")
                }
                @Suppress("UNCHECKED_CAST")
                return schedulesViewModel as T
            }
        })[SchedulesViewModel::class.java]
        // Listeners are attached before any data arrives so the first selections reach the view
        // model; setDate here requests nothing on first creation because no stop is set yet.
        setUpOriginDestinationListeners()
        onDatePickerButtonClickListener()
        viewModel.getAgencies()
        setDate(Date())
        // The buy button stays disabled until a destination selection requests stop times.
        setBuyButtonEnabled(false)
        onBuyClick()
        onSwapImageClick()
        observeLiveData(view.context)
    }

    private fun setAgencies(agencies: List<Agency>?) {
        this.agencies = agencies
    }

    private fun setupSchedulesRecyclerView() {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@SchedulesActivityFragment.context)
            addItemDecoration(DividerItemDecoration(this@SchedulesActivityFragment.context, DividerItemDecoration.VERTICAL))
        }
    }

    private fun displayOriginStops(stops: List<Stop>?, context: Context) {
        originStops = stops
        // The context is the view's context and is cast to Activity for the adapter.
        originAdapter = OriginDestinationSpinnerAdapter(context as Activity, true, stops)
        binding.spinnerOrigin.adapter = originAdapter

        // With no saved origin, the origin spinner is set to the position equal to the adapter's
        // count, and the destination spinner gets a single empty-string entry and is disabled
        // until an origin is picked.
        if (SDKUtility.getorigin() == "") {
            binding.spinnerOrigin.setSelection(originAdapter.count)
            val defaultStrArr = ArrayList<String>()
            defaultStrArr.add("")
            val adapter = ArrayAdapter(context, R.layout.spinner_tv, defaultStrArr)
            adapter.setDropDownViewResource(R.layout.spinner_tv)
            binding.spinnerDestination.adapter = adapter
            binding.spinnerDestination.isEnabled = false
            SDKUtility.setDestination("")
        } else {
            // A saved origin is looked up by identifier and then cleared, so it is applied once;
            // getPosition yields -1 when it is not in the list.
            val position: Int = getPosition(stops, SDKUtility.getorigin())
            SDKUtility.setorigin("")
            binding.spinnerOrigin.setSelection(position)
        }
    }

    private fun displayDestinationStops(stops: List<Stop>?, context: Context) {
        destinationStops = stops
        destinationAdapter = OriginDestinationSpinnerAdapter(context as Activity, false, stops)
        binding.spinnerDestination.adapter = destinationAdapter

        // Chooses the destination in priority order: the origin held by a pending swap, then a
        // saved destination (cleared after use), then the position equal to the adapter's count.
        if (swapPending && this::stopHolder.isInitialized && stopHolder.identifier != null) {
            swapPending = false
            val position = getPosition(destinationStops, stopHolder.identifier!!)
            binding.spinnerDestination.setSelection(position)
        } else if (SDKUtility.getdestination() != "") {
            val position = getPosition(destinationStops, SDKUtility.getdestination())
            SDKUtility.setDestination("")
            binding.spinnerDestination.setSelection(position)
        } else {
            binding.spinnerDestination.setSelection(destinationAdapter.count)
        }
    }

    private fun displayStopTimes(data: List<Schedule>?) {
        // Stop times cannot be shown until both stops exist; without this the adapter constructor
        // would read uninitialized fields.
        if (!this::stopOrigin.isInitialized || !this::stopDestination.isInitialized) return

        // Header items go to the adapter when present, otherwise null is passed in their place.
        scheduleItemsRecyclerview = scheduleItems?.let {
            ScheduleItemsRecyclerview(
                null,
                data?.toMutableList(),
                it,
                stopOrigin,
                stopDestination,
                agencies
            )
        } ?: ScheduleItemsRecyclerview(null, data?.toMutableList(), null, stopOrigin, stopDestination, agencies)

        binding.recyclerView.adapter = scheduleItemsRecyclerview
        if (scrollToCurrentTime) {
            binding.recyclerView.layoutManager?.scrollToPosition(getPositionOfCurrentTimeSchedule(data))
        }

        // Reset even when no scroll happened, so only the delivery right after a today-date
        // selection scrolls.
        scrollToCurrentTime = false
        // A null or empty result hides the list and shows the no-data text instead.
        if (data != null && data.isNotEmpty()) {
            binding.recyclerView.visibility = View.VISIBLE
            binding.noDataAvailableTextView.visibility = View.GONE
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.noDataAvailableTextView.visibility = View.VISIBLE
        }
    }

    private fun observeLiveData(context: Context) {
        viewModel.originListLiveData.observe(viewLifecycleOwner) { displayOriginStops(it, context) }
        viewModel.stopListLiveData.observe(viewLifecycleOwner) { displayStopTimes(it) }

        viewModel.agenciesLiveData.observe(viewLifecycleOwner) { setAgencies(it) }
        viewModel.destinationsLiveData.observe(viewLifecycleOwner) { displayDestinationStops(it, context) }

        viewModel.scheduleLiveData.observe(viewLifecycleOwner) { setSchedulesItem(it) }
    }

    private fun setSchedulesItem(items: List<ScheduleItem>?) {
        scheduleItems = items
        // Fills the four header columns in order from the item names; with two items, the first
        // two get names and the last two are hidden, and a null list hides all four.
        listOf(
            binding.header.trainText,
            binding.header.departsText,
            binding.header.arrivalsText,
            binding.header.tripsText
        ).forEachIndexed { index, textView ->
            when {
                scheduleItems != null && (scheduleItems!!.size - 1) >= index -> {
                    textView?.text = items?.get(index)?.name
                }
                else -> textView?.visibility = View.GONE
            }
        }
        binding.header.rowLayout.setBackgroundColor(confHelper.collectionThemeBackgroundColor)
    }

    /**
     * Linear scan returning the first index whose identifier matches; -1 for a null list or no
     * match.
     */
    private fun getPosition(returnStopList: List<Stop>?, identifier: String): Int {
        returnStopList?.let {
            for (x in it.indices) {
                if (it[x].identifier != null && it[x].identifier == identifier) {
                    return x
                }
            }
        }
        return -1
    }

    private fun setUpOriginDestinationListeners() {
        binding.apply {
            spinnerOrigin.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // The item is cast to Stop, so every entry of the origin adapter must be a
                    // Stop.
                    stopOrigin = parent.getItemAtPosition(position) as Stop
                    if (this@SchedulesActivityFragment::stopOrigin.isInitialized
                        && !stopOrigin.equals("") && stopOrigin.identifier != null
                    ) {
                        // The destination spinner is enabled and destinations are requested only
                        // for a stop with an identifier.
                        spinnerDestination.isEnabled = true
                        viewModel.getDestinations(stopOrigin)
                    }

                    if (this@SchedulesActivityFragment::scheduleItemsRecyclerview.isInitialized)
                        // Empties the current list so times for the previous pair are not shown
                        // while destinations reload.
                        scheduleItemsRecyclerview.clear()

                    view?.findViewById<View?>(R.id.view)?.visibility = View.GONE
                    binding.noDataAvailableTextView.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                    // Falls back to the position equal to the adapter's count.
                    parent.setSelection(originAdapter.count)
                }
            }

            spinnerDestination.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // Skips the empty-string placeholder entry installed when no origin was saved.
                    if (parent.getItemAtPosition(position) != "") {
                        stop = parent.getItemAtPosition(position) as Stop
                        if (this@SchedulesActivityFragment::stop.isInitialized && !stop.equals("")) {
                            stopDestination = parent.getItemAtPosition(position) as Stop
                            if (this@SchedulesActivityFragment::stopOrigin.isInitialized && !stopOrigin.equals("")
                                && this@SchedulesActivityFragment::stopDestination.isInitialized && stopDestination.identifier != null
                            ) {
                                // Requests times for the current date and enables buying only once
                                // both stops carry identifiers.
                                viewModel.getStopTimes(stopOrigin.identifier!!, stopDestination.identifier!!, date)
                                setBuyButtonEnabled(true)
                            }
                        }
                        // Asks the next list delivery to scroll near the current time when viewing
                        // today.
                        if (DateUtils.isToday(date.time)) {
                            scrollToCurrentTime = true
                        }
                    }
                    view?.findViewById<View?>(R.id.view)?.visibility = View.GONE
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                    parent.setSelection(originAdapter.count)
                }
            }
        }
    }

    // Index of the first schedule that departs later than the current time of day, or 0.
    private fun getPositionOfCurrentTimeSchedule(schedules: List<Schedule>?): Int {
        var position = 0

        // Departure times are parsed as HH:mm:ss; a failed parse is printed and that schedule is
        // skipped.
        val dateFormat: SimpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

        schedules?.forEach { schedule ->
            var dateObj: Date? = null
            try {
                dateObj = dateFormat.parse(schedule.tripDepartureTime)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            if (dateObj != null) {
                val currentDate: Date = Date()

                val calendarCurrentTime: Calendar = Calendar.getInstance()
                calendarCurrentTime.time = currentDate

                val calendarScheduleTime: Calendar = Calendar.getInstance()
                calendarScheduleTime.time = dateObj

                // Both times are reduced to seconds since midnight: 14:05:00 gives 50700 and
                // 14:10:00 gives 51000, and since 51000 > 50700 that schedule's index is returned.
                // A trip at exactly the current second does not count as later.
                val currentTimeInSeconds =
                    calendarCurrentTime[Calendar.HOUR_OF_DAY] * 60 * 60 + calendarCurrentTime[Calendar.MINUTE] * 60 + calendarCurrentTime[Calendar.SECOND]

                val scheduleTimeInSeconds =
                    calendarScheduleTime[Calendar.HOUR_OF_DAY] * 60 * 60 + calendarScheduleTime[Calendar.MINUTE] * 60 + calendarScheduleTime[Calendar.SECOND]

                if (scheduleTimeInSeconds > currentTimeInSeconds) {
                    return schedules.indexOf(schedule)

                }
            }

        }

        return position
    }

    private fun onBuyClick() {
        binding.buttonBuy.setOnClickListener {
            // Requires both stops and a date; the button itself is enabled only after a
            // destination selection.
            if (this::stopOrigin.isInitialized && this::stopDestination.isInitialized
                && this::date.isInitialized
            ) {
                val intent = Intent(activity, BuyTicketsActivity::class.java).apply {
                    putExtra("gtfs_origin_stop_id", stopOrigin.identifier)
                    putExtra("gtfs_destination_stop_id", stopDestination.identifier)
                    // The category name joins the two stop names with " / ", for example "Central
                    // / Harbor".
                    putExtra("categoryName", (stopOrigin.stopName + " / " + stopDestination.stopName))
                    // Tells BuyTicketsActivity that it was opened from this schedule screen.
                    putExtra("from_native_schedule", true)
                }

                activity?.startActivity(intent)
            }
        }
    }

    private fun onDatePickerButtonClickListener() {
        binding.buttonSchedulesDate.setOnClickListener {
            // A non-null date from the picker goes through setDate, which relabels the button and
            // refetches times.
            DatePickerFragment().apply {
                setListener(object : DatePickerFragment.OnSetDateListener {
                    override fun onSetDate(date: Date?) {
                        date?.let { setDate(date) }
                    }
                })
                this@SchedulesActivityFragment.fragmentManager?.let { show(it, "datePicker") }
            }
        }
    }

    private fun setDate(date: Date) {
        this.date = date
        // Relabels the date button, flags a scroll when the date is today, and refetches times
        // once both stops have identifiers.
        binding.buttonSchedulesDate.text = makePrettyDate(date)
        if (DateUtils.isToday(date.time)) {
            scrollToCurrentTime = true
        }
        if (this::stopOrigin.isInitialized && this::stopDestination.isInitialized
            && stopOrigin.identifier != null && stopDestination.identifier != null
        ) {
            viewModel.getStopTimes(stopOrigin.identifier!!, stopDestination.identifier!!, date)
        }
    }

    private fun makePrettyDate(date: Date): String {
        // Full weekday name, abbreviated month followed by a dot, two-digit day and four-digit
        // year, in the default locale.
        return SimpleDateFormat("EEEE, MMM. dd, yyyy", Locale.getDefault()).format(date)
    }

    private fun setBuyButtonEnabled(enable: Boolean) {
        if (!enable) {
            val buyButtonDisabledColor =
                ColorUtils.setAlphaComponent(confHelper.accentThemeBacgroundColor, 26)
            binding.buttonBuy.backgroundTintList = ColorStateList.valueOf(buyButtonDisabledColor)
        } else {
            binding.buttonBuy.backgroundTintList =
                ColorStateList.valueOf(confHelper.backgroundThemeAccentColor)
        }
        binding.buttonBuy.isEnabled = enable
    }

    private fun onSwapImageClick() {
        // A swap needs both stops, a non-blank destination identifier and a date.
        binding.imageViewSwap.setOnClickListener {
            if (this::stopOrigin.isInitialized && this::stopDestination.isInitialized && stopDestination.identifier?.isNotBlank() == true
                && this::date.isInitialized
            ) {
                // The old origin is kept so the destination spinner can select it once destinations reload.
                stopHolder = stopOrigin
                swapPending = true
                // Selecting the former destination as origin fires the origin listener, which
                // requests destinations; displayDestinationStops then sees swapPending and selects
                // the held former origin, completing the swap.
                val position = getPosition(originStops, stopDestination.identifier!!)
                originAdapter =
                    OriginDestinationSpinnerAdapter(context as Activity, true, originStops)
                binding.spinnerOrigin.adapter = originAdapter
                binding.spinnerOrigin.setSelection(position)
            }
        }
    }

    companion object
}
