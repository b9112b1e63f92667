/*
 * Shows a list of memory items from the presenter's LiveData in a RecyclerView, switching between
 * the list and an empty-state label as the data changes. In month mode it also keeps a date label
 * and a count label in step with the first visible row. onCreate links the presenter to this
 * fragment and takes the activity from the listener. onViewCreated then builds the adapter, starts
 * observing and, in month mode only, styles the labels and attaches a throttled scroll listener. A
 * toolbar item opens a popup that scrolls to positions computed from the cached memories list, or
 * asks the presenter for a date picker, whose outcome returns through showDate.
 */
package app.memory.list

import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BindingFragment
import app.databinding.MemoryListBaseBinding
import app.dialog.ThemedPopupMenu
import app.ext.itemRangeLabel
import app.ext.isDarkTheme
import app.ext.setGone
import app.ext.setVisible
import app.util.AppUiHelper
import com.ixnetro.memorize.R
import com.ixnetro.memorize.data.model.memory.MemoryItem
import com.ixnetro.memorize.ui.main.MainActivity
import com.ixnetro.memorize.views.theme.AppProgressBar
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal
import com.ixnetro.memorize.views.theme.BlackGrayColorTextView
import com.ixnetro.memorize.views.theme.DefaultColorTextView1

class MemoryListFragment : BindingFragment<MemoryListBaseBinding, CalendarPresenter>()
   , CalendarView, MemoryPositionListener {
   override fun getLayoutId() = R.layout.fragment_main_list

   /**
    * Read once from the presenter's list settings on first access, so a later change to the
    * setting is not seen by this instance; mViewModel must already be assigned by then.
    */
   private val isMonthMode by lazy { mViewModel.listSettings().month }

   /**
    * Must be assigned before onCreate, which calls setPayload on it; createViewModel hands this
    * same instance to the base class.
    */
   lateinit var mViewModel: CalendarPresenter

   override fun createViewModel(): CalendarPresenter? = mViewModel

   private lateinit var adapter: MemoryListAdapter
   private lateinit var layoutManager: LinearLayoutManager

   override fun getItemsPerRow(): Int = 4
   /**
    * Last list delivered by the observer; scroll targets and date labels index into it, so it
    * mirrors what the adapter was given.
    */
   private var memories: List<MemoryItem> = arrayListOf()
   lateinit var activity: MainActivity
   /**
    * Handler() binds to the looper of the thread that constructs the fragment; the delayed label
    * refreshes run on it.
    */
   private val handler = Handler()
   // Throttles date label updates while the list is scrolling
   private var canHandleScroll = true

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      setHasOptionsMenu(true)
      mViewModel.setPayload(this)
      // The cast throws ClassCastException if the listener is not a MainActivity.
      activity = listener as MainActivity
   }

   override fun clearViewCache() {}

   private fun setupViews() {
      // Outside month mode layoutManager stays unassigned, so updateDateLabels reaches its catch
      // block whenever memories is non-empty.
      if (!isMonthMode)
         return

      val savedTextSize: Int = mViewModel.dateTextSize()
      // Zero means no saved size, so the layout's own size is kept; the Kotlin textSize setter
      // calls setTextSize(float), which reads the value as sp.
      if (savedTextSize != 0) {
         requireView().findViewById<BlackGrayColorTextView>(R.id.tvDate)!!
            .textSize = savedTextSize.toFloat()
      }
      val isDarkTheme = requireContext().isDarkTheme()
      val dateColor = AppUiHelper.getDateColor(isDarkTheme)
      requireView().findViewById<View>(R.id.tvDate)!!.setBackgroundColor(dateColor)
      requireView().findViewById<BlackGrayColorTextView>(R.id.tvMemoryCount)!!
         .setBackgroundColor(dateColor)

      layoutManager = requireView().findViewById<AppRecyclerViewNormal>(R.id.rvList)!!.layoutManager as LinearLayoutManager
      updateDateLabels()
      requireView().findViewById<AppRecyclerViewNormal>(R.id.rvList)!!
         .addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
               // The first scroll event schedules one refresh a second later, and further events
               // are ignored until updateDateLabels sets the flag back; scrolling steadily for
               // three seconds gives about three refreshes.
               if (canHandleScroll) {
                  canHandleScroll = false
                  handler.postDelayed({ updateDateLabels() }, 1000)
               }
            }
         })
   }

   private fun initList() {
      adapter = MemoryListAdapter(activity, arrayListOf(), this)

      val recycler = requireView().findViewById<AppRecyclerViewNormal>(R.id.rvList)!!
      recycler.adapter = adapter

      // Tied to viewLifecycleOwner, so the observer is dropped with the view and a recreated view
      // gets a single new one.
      mViewModel.memoryList().observe(viewLifecycleOwner) {
         memories = it
         adapter.updateItems(memories)
         requireView().findViewById<AppProgressBar>(R.id.progress)!!.setGone()
         if (it.isEmpty()) {
            if (isMonthMode) {
               requireView().findViewById<BlackGrayColorTextView>(R.id.tvDate)!!.setGone()
               requireView().findViewById<BlackGrayColorTextView>(R.id.tvMemoryCount)!!.setGone()
            }
            requireView().findViewById<AppRecyclerViewNormal>(R.id.rvList)!!.setGone()
            requireView().findViewById<DefaultColorTextView1>(R.id.tvEmpty)!!.setVisible()
         } else {
            if (isMonthMode) {
               requireView().findViewById<BlackGrayColorTextView>(R.id.tvDate)!!.setVisible()
               requireView().findViewById<BlackGrayColorTextView>(R.id.tvMemoryCount)!!.setVisible()
            }
            requireView().findViewById<AppRecyclerViewNormal>(R.id.rvList)!!.setVisible()
            requireView().findViewById<DefaultColorTextView1>(R.id.tvEmpty)!!.setGone()
         }
         // Posting defers the refresh until the RecyclerView has laid out the new items, so
         // findFirstVisibleItemPosition reflects them.
         requireView().findViewById<AppRecyclerViewNormal>(R.id.rvList)!!.post {
            updateDateLabels()
         }
      }
      // LiveData delivers only once the owner is started, which it is not yet during
      // onViewCreated, so layoutManager is assigned here before the first list arrives.
      setupViews()
   }

   override fun onMemoryPicked(position: Int, memory: MemoryItem, memoriesList: List<MemoryItem>) {
      mViewModel.openMemory(requireContext(), position, memory, memoriesList)
   }

   companion object {
      fun createInstance(): MemoryListFragment {
         val args = Bundle()
         val fragment = MemoryListFragment()
         fragment.arguments = args
         return fragment
      }
   }

   override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
      // Group 0, id 0, order 2; the item is later recognised by its title, not its id.
      menu.add(0, 0, 2, getString(R.string.move_memories))
         ?.setIcon(R.drawable.ic_scroll_up_and_down_white)
         ?.setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS)
   }

   override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean {
      if (getString(R.string.move_memories) == item.title) {
         val view = activity.findViewById<View>(R.id.toolbar)!!
         showMemoryMenu(view)
      }
      // Super is called even after the popup is shown, and its result is returned as is.
      return super.onOptionsItemSelected(item)
   }

   /**
    * Labels are refreshed on every setUserVisibleHint call, whatever isVisibleToUser is.
    */
   override fun setUserVisibleHint(isVisibleToUser: Boolean) {
      super.setUserVisibleHint(isVisibleToUser)
      updateDateLabels()
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      initList()
   }

   /**
    * A negative position means no match and shows the no-notes toast. Otherwise the list scrolls
    * and the toast appears only when matching is true; position 5 with matching false scrolls
    * silently.
    */
   override fun showDate(position: Int, matching: Boolean) {
      @StringRes val showMSG: Int
      if (position > -1) {
         showMSG = R.string.moving_to_the_month
         requireView().findViewById<AppRecyclerViewNormal>(R.id.rvList)!!.scrollToPosition(position)
         if (!matching)
            return
      } else showMSG = R.string.no_notes_with_date_or_month
      showToast(getString(showMSG))
   }

   private fun showMemoryMenu(view: View) {
      val popup = ThemedPopupMenu(activity, view, Gravity.END)
      popup.menuInflater.inflate(R.menu.menu_popup_scroll_memories, popup.menu)
      popup.setOnMenuItemClickListener {
         when (it?.itemId) {
            R.id.menu_move_to_top -> requireView().findViewById<AppRecyclerViewNormal>(R.id.rvList)!!.scrollToPosition(0)
            // Integer division picks the middle: 7 items gives index 3, and an empty list gives 0.
            R.id.menu_move_to_center -> requireView().findViewById<AppRecyclerViewNormal>(R.id.rvList)!!.scrollToPosition(memories.size / 2)
            R.id.menu_move_to_bottom -> requireView().findViewById<AppRecyclerViewNormal>(R.id.rvList)!!.scrollToPosition(memories.size - 1)
            R.id.menu_move_to_a_date -> mViewModel.showDatePicker(activity, memories)
            R.id.menu_smooth_scroll_to_top -> requireView().findViewById<AppRecyclerViewNormal>(R.id.rvList)!!.smoothScrollToPosition(0)
            R.id.menu_smooth_scroll_to_center -> requireView().findViewById<AppRecyclerViewNormal>(R.id.rvList)!!.smoothScrollToPosition(memories.size / 2)
            R.id.menu_smooth_scroll_to_bottom -> requireView().findViewById<AppRecyclerViewNormal>(R.id.rvList)!!.smoothScrollToPosition(memories.size)
         }
         return@setOnMenuItemClickListener true
      }
      popup.show()
   }

   private fun updateDateLabels() {
      try {
         if (memories.isNotEmpty()) {
            // The date text comes from the first visible row; when no row is visible the position
            // is -1, the index throws, and the catch below absorbs it.
            requireView().findViewById<BlackGrayColorTextView>(R.id.tvDate)?.text = memories[layoutManager.findFirstVisibleItemPosition()].getDateTimeline()
            requireView().findViewById<BlackGrayColorTextView>(R.id.tvMemoryCount)?.text = layoutManager.itemRangeLabel(memories.size)
         } else {
            requireView().findViewById<BlackGrayColorTextView>(R.id.tvDate)?.visibility = View.GONE
            requireView().findViewById<BlackGrayColorTextView>(R.id.tvMemoryCount)?.visibility = View.GONE
         }
      } catch (e: Exception) {
      }
      // Reset after every call, including failed ones, so the next scroll event can schedule
      // another refresh.
      canHandleScroll = true
   }

}
