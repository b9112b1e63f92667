package app.di.settings

import app.export.ColorPickListener

class OptionChangeListener(
    private val currentValue: Int,
    private val presenter: SettingsPresenter
) : ColorPickListener {

    override fun onColorSelected(value2: Int) {
        // A 0 or unchanged value does nothing; only a real change saves it, redraws the
        // home-screen widgets in the new colour and restarts the screens.
        if (value2 != currentValue && value2 != 0) {
            presenter.getSettingsRepository().setThemeColor(value2)
            presenter.createShortcutWidgets()
            (presenter.getView() as SettingsView).showExportDialog()
        }
    }
}
