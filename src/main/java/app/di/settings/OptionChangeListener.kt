package app.di.settings

import app.export.ColorPickListener

class OptionChangeListener(
    private val currentValue: Int,
    private val presenter: SettingsPresenter
) : ColorPickListener {

    override fun onColorSelected(value2: Int) {
        // A 0 or unchanged value does nothing; only a real change saves it, rebuilds shortcut
        // widgets and shows the export dialog.
        if (value2 != currentValue && value2 != 0) {
            presenter.getSettingsRepository().onLinkedViewClick(value2)
            presenter.createShortcutWidgets()
            (presenter.getView() as SettingsView).showExportDialog()
        }
    }
}
