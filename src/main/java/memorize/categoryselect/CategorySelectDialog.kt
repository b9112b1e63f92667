/*
 * Builds a full-screen dialog that lists categories, marks the one whose id matches categoryId,
 * and reports choices, edits, additions and removal through a CategoryListener. show() must run
 * first, because it creates the dialog and the binding that every later step uses. It then calls
 * setupListeners, which wires the buttons and starts an asynchronous load of all categories. Once
 * loaded, the outer class and its inner adapter share one category list, and selectedIndex, set by
 * the adapter, tells onCategoryEdited which entry to replace.
 */
package memorize.categoryselect

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.data.SettingsProvider
import app.databinding.BaseIconsBinding
import app.databinding.ListScreenBinding2
import app.dialog.ThemedDialog
import app.ext.AdViewKt
import com.ixnetro.memorize.R
import com.ixnetro.memorize.data.database.entity.Category
import java.util.ArrayList

class CategorySelectDialog(
        private val context: Context,
        private var categoryId: Long,
        private val dataManager: SettingsProvider,
        private val categorySelectedListener: CategoryListener,
        private val allowCreate: Boolean = true
) :  CategoryAddListener, CategoryEditListener {

    /**
     * Stays uninitialised until the load finishes, and showCategoryPicker checks for this before
     * use.
     */
    private lateinit var categories: MutableList<Category>
    private lateinit var dialog: Dialog
    private lateinit var b: ListScreenBinding2
    private lateinit var adapter: CategoryAdapter
    /**
     * Row position that the adapter writes when it binds the current category or opens the edit
     * dialog, and that onCategoryEdited reads. It is -1 until then.
     */
    private var selectedIndex: Int = -1

    /**
     * Declared inner so its handlers can reach the outer dialog, listener, categoryId and
     * selectedIndex.
     */
    inner class CategoryAdapter(context: Context, private var categories: List<Category>)
        : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

        private val inflater: LayoutInflater = LayoutInflater.from(context)

        inner class CategoryViewHolder(val b: BaseIconsBinding)
            : RecyclerView.ViewHolder(b.root)

        private fun openReplaceDialog(position: Int, category: Category) {
            selectedIndex = position
            // Collects every category except the edited one, compared with equals. Their names go
            // to the edit dialog, with this outer object as the edit listener.
            val others = ArrayList<Category>().apply {
                categories.forEach {
                    if (it != category)
                        add(it)
                }
            }
            val list = others.map { it.name.toString() }
            EditCategoryDialog(context, category, dataManager, list,
                    this@CategorySelectDialog).show()
        }

        private fun onCategoryItemClicked(category: Category) {
            // Closes the picker before reporting the choice.
            dialog.dismiss()
            categorySelectedListener.onCategorySelected(category)
        }

        override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
            val category = categories[position]
            holder.b.label.text = category.name
            // color must not be null, or !! throws while the row is bound.
            ImageViewCompat.setImageTintList(holder.b.icon, ColorStateList.valueOf(category.color!!))

            // The check mark shows only on the row whose id equals categoryId. Binding that row
            // also records its position in selectedIndex.
            if (category.id == categoryId) {
                holder.b.secondImage.visibility = View.VISIBLE
                selectedIndex = position
            } else {
                holder.b.secondImage.visibility = View.GONE
            }
            holder.b.firstImage.setOnClickListener { openReplaceDialog(position, category) }
            holder.itemView.setOnClickListener { onCategoryItemClicked(category) }
            holder.b.executePendingBindings()
        }

        override fun getItemCount() = categories.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
            val binding = DataBindingUtil.inflate<BaseIconsBinding>(
                    LayoutInflater.from(context), R.layout.list_item_category, parent, false)
            return CategoryViewHolder(binding)
        }

        fun updateCategories(updatedList: List<Category>) {
            this.categories = updatedList
            notifyDataSetChanged()
        }
    }

    private fun showCategoryPicker() {
        // A tap on the add button before the load completes does nothing.
        if (!this::categories.isInitialized)
            return
        val names = categories.map { it.name.toString() }

        AddCategoryDialog(context, dataManager, names, this).show()
    }

    private fun loadCategories() {
        // Loads on the io scheduler and delivers on the main thread. Errors are only printed.
        dataManager.getAllCategories()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ onCategoriesLoaded(it) },
                { logError(it) })
    }

    private fun onCategoriesLoaded(categories: List<Category>) {
        // The emitted list must be an ArrayList at runtime, or this cast throws. The same instance
        // then backs the adapter, so later in-place changes are seen by both.
        this.categories = categories as ArrayList<Category>
        adapter = CategoryAdapter(context, categories)
        b.recyclerView.adapter = adapter
    }

    private fun logError(e: Throwable) {
        e.printStackTrace()
    }

    private fun updateVisibility() {
        val badge = b.ivBadge
        // Example: a categoryId of 0 or -1 shows the badge, while -2 or any id of 1 or more hides
        // it.
        if (categoryId < 1 && categoryId != -2L)
            badge.visibility = View.VISIBLE
        else
            badge.visibility = View.GONE
    }

    private fun setupListeners() {
        AdViewKt.loadAd(b.adView)
        b.ivIcon.setOnClickListener { onBackClicked() }
        // With allowCreate false, the add button is hidden but still gets its click listener.
        if (!allowCreate)
            b.fab.hide()
        b.fab.setOnClickListener { onPickClicked() }
        b.toolbarBase.setOnClickListener { onConfirmClicked() }
        updateVisibility()
        loadCategories()
    }

    private fun onBackClicked() {
        dialog.onBackPressed()
    }

    private fun onPickClicked() {
        showCategoryPicker()
    }

    private fun onConfirmClicked() {
        // Closes the dialog first, then tells the listener the category was removed.
        dialog.onBackPressed()
        categorySelectedListener.onCategoryRemoved()
    }

    override fun onCategoryEdited(category: Category) {
        // Replaces the entry at selectedIndex in place, so the index must point at the edited row.
        categories[selectedIndex] = category
        adapter.updateCategories(categories)
        categorySelectedListener.onCategoryUpdated(category)
    }

    override fun onCategoryAdded(category: Category) {
        // If categoryId matches none of the loaded categories, the new category becomes the
        // selection and is reported. Example: categoryId 0 with no category of id 0 selects the
        // added category, and updateVisibility then hides the badge when its id is 1 or more.
        if (categories.none { it.id == categoryId }) {
            categorySelectedListener.onCategorySelected(category)
            categoryId = category.id
        }
        categories.add(category)
        // Sorts by Category's natural order, so the new entry takes its sorted place before the
        // adapter is refreshed.
        categories.sort()
        adapter.updateCategories(categories)
        updateVisibility()
    }

    fun show() {
        dialog = object : ThemedDialog(context, R.style.FullScreenDialog) {
            // Back presses only dismiss the dialog, and both the icon and the toolbar route
            // through this override.
            override fun onBackPressed() {
                dialog.dismiss()
            }
        }
        b = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_select_category, null, false)
        // The binding must be set before setupListeners, which reads its views and fills its list
        // with the loaded categories.
        dialog.setContentView(b.root)
        setupListeners()
        dialog.show()
    }
}
