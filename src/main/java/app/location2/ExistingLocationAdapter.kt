/*
 * Shows location items in a RecyclerView and lets the user narrow them by a case-insensitive
 * substring match on each item's place and address. `items` holds the full list and
 * `filteredItems` holds the rows actually bound. The filter builds a new list from `items`, and
 * `publishResults` swaps it into `filteredItems` and redraws. Rows whose id equals `selectedId`
 * show an icon. Row clicks, and the row count after each filter pass, are reported to the
 * listener.
 */
package app.location2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AppViewBaseBinding
import com.ixnetro.memorize.R
import com.ixnetro.memorize.data.model.memory.LocationItem
import java.util.Locale

class ExistingLocationAdapter(
  private val context: Context,
  private var items: List<LocationItem>,
  private var selectedId: Long?,
  val listener: LocationActionListener
) : RecyclerView.Adapter<ExistingLocationAdapter.ViewHolder>(), Filterable {
  /**
   * Starts as a copy of `items`, and every position-based lookup reads this list rather than
   * `items`.
   */
  private var filteredItems = mutableListOf<LocationItem>()

  init {
    filteredItems.addAll(items)
  }

  override fun onBindViewHolder(h: ViewHolder, i: Int) {
    val item = filteredItems[i]
    h.binding.titleText.text = item.placeAndAddress
    // The singular string is used only for exactly one memory, so zero also gets the plural form.
    h.binding.subtitleText.text = if (item.memoryCount == 1)
      String.format(context.getString(R.string.memory_count), item.memoryCount)
    else String.format(context.getString(R.string.memories_count), item.memoryCount)
    // When `selectedId` is null, every row hides the icon.
    h.binding.iconView.visibility =
      if (selectedId == null || item.id != selectedId) View.GONE else View.VISIBLE
    // The click reports the position captured at bind time.
    h.itemView.setOnClickListener { onItemClick(i, item, it) }
  }

  override fun onCreateViewHolder(parent: ViewGroup, i: Int) =
    ViewHolder(
        DataBindingUtil.inflate<AppViewBaseBinding>(
            LayoutInflater.from(context), R.layout.list_item_existing_location, parent, false
        )
    )

  override fun getItemCount() = filteredItems.size

  inner class ViewHolder(val binding: AppViewBaseBinding) : RecyclerView.ViewHolder(binding.root)

  override fun getFilter() =
    object : Filter() {
      override fun performFiltering(constraint: CharSequence?): FilterResults {
        val query = constraint.toString()
        val newItems =
          if (query.isEmpty()) items
          else {
            val list = mutableListOf<LocationItem>()
            items.forEach {
              // An item with a null place and address never matches a non-empty query. For
              // example, the query "park" matches "Central Park, Main St".
              it.placeAndAddress?.let { itAddress ->
                if (!(itAddress.toLowerCase(Locale.getDefault())
                    .contains(query.toLowerCase(Locale.getDefault())))
                ) {
                } else list.add(it)
              }
            }
            list
          }

        val results = FilterResults()
        results.values = newItems
        return results
      }

      override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        results?.let {
          filteredItems = it.values as MutableList<LocationItem>

          notifyDataSetChanged()
        }

        // The listener receives the visible count even when `results` is null.
        listener.onLocationRemoved(filteredItems.size)
      }
    }

  private fun onItemClick(i: Int, location: LocationItem, view: View) {
    listener.onLocationChanged(i, location)
  }
}
