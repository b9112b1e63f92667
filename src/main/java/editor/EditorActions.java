/*
 * Turns editor toolbar taps and an attach popup menu into Markdown edits on an EditText.
 * onToolbarClick picks a formatting helper by the tapped view's id. Each helper reads the
 * selection, splices marker text in with Editable.replace and, for most of them, moves the cursor.
 * The attach popup leads to a link dialog, a table-size dialog, or a list that opens date and time
 * pickers, and each of these inserts text at the selection start. Block helpers share one rule: if
 * the text between the last newline and the cursor is blank, they rewrite from the line start;
 * otherwise they begin a new line. The helpers keep no state of their own; everything lives in the
 * EditText passed in.
 */
package editor;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;

import app.databinding.DialogEditTextBinding;
import app.databinding.GridSizeDialogBaseBinding;

import app.dialog.ThemedAlertBuilder;
import app.dialog.ThemedDatePickerDialog;
import app.dialog.ThemedPopupMenu;
import app.dialog.ThemedTimePickerDialog;

import app.ext.CommonExtensionsKt;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.R;

import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


/**
 * Callers reach the helpers through the single Companion instance held below.
 */
public final class EditorActions {

    public static final Companion INSTANCE = new Companion();

    /**
     * Utility functions that handles on toolbar items click
     */
    public static final class Companion {

        /**
         * Private, so INSTANCE is the only Companion there is.
         */
        private Companion() {
        }

        /**
         * Anchors a themed popup to the tapped icon and hands each chosen item, with the same
         * EditText, to onAttachMenuItemClick.
         */
        public final void showAttachOptions(Context applicationContext, AppCompatImageView item, AppCompatEditText etMemory) {
            PopupMenu popupMenu = new ThemedPopupMenu(applicationContext, item);
            popupMenu.getMenuInflater().inflate(R.menu.menu_popup_editor_attach_options, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener((MenuItem menuItem) -> onAttachMenuItemClick(applicationContext, etMemory, menuItem));
            popupMenu.show();
        }

        /**
         * Ids that are not listed fall to default and change nothing. The list cases pass the
         * Editable and the raw selection bounds, and requireNonNull throws NullPointerException if
         * getText returned null. Every other helper reads the selection itself.
         */
        public final void onToolbarClick(final View view, AppCompatEditText etMemory) {
            switch (view.getId()) {
                case R.id.img_block_quote:
                    applyBlockQuote(etMemory); break;
                case R.id.img_bold: applyBold(etMemory); break;
                case R.id.img_console_code: applyCodeBlock(etMemory); break;
                case R.id.img_paragraph:
                try {
                    // Inserts the pilcrow and a space at the selection start and leaves any
                    // selected text in place. Any exception from the insert is swallowed, so the
                    // tap then does nothing.
                    etMemory.getEditableText().insert(etMemory.getSelectionStart(), "¶ ");
                } catch (Exception ignored) {
                }
                break;
                case R.id.img_header1: applyHeading(etMemory, 1); break;
                case R.id.img_header2: applyHeading(etMemory, 2); break;
                case R.id.img_header3: applyHeading(etMemory, 3); break;
                case R.id.img_header4: applyHeading(etMemory, 4); break;
                case R.id.img_header5: applyHeading(etMemory, 5); break;
                case R.id.img_header6: applyHeading(etMemory, 6); break;
                case R.id.img_horizontal_rules: insertHorizontalRule(etMemory); break;
                case R.id.img_inline_code: applyInlineCode(etMemory); break;
                case R.id.img_italic: applyItalic(etMemory); break;
                case R.id.img_order_list:
                    Editable editable = etMemory.getText();
                    Objects.requireNonNull(editable);
                    applyOrderedList(editable, etMemory.getSelectionStart(), etMemory.getSelectionEnd());
                    break;
                case R.id.img_strike_through: applyStrikethrough(etMemory); break;
                case R.id.img_unorder_list:
                    Editable editable2 = etMemory.getText();
                    Objects.requireNonNull(editable2);
                    applyUnorderedList(editable2, etMemory.getSelectionStart(), etMemory.getSelectionEnd());
                    break;
                default: break;
            }
        }

        /**
         * Compares the item id with three menu ids in turn, and a null item counts as id 0. It
         * returns true for every id, so the popup treats the click as consumed even when no branch
         * ran.
         */
        private boolean onAttachMenuItemClick(Context applicationContext, AppCompatEditText etMemory, MenuItem item) {
            int i = R.id.menu_insert_link;
            int i2 = item != null ? item.getItemId() : 0;
            if (i2 == i) { showLinkDialog(applicationContext, etMemory); }

            int i_date_time = R.id.menu_insert_date_time;
            if (i2 == i_date_time) { showInsertDialog(applicationContext, etMemory); }

            int i_table_time = R.id.menu_insert_table;
            if (i2 == i_table_time) { showTableDialog(applicationContext, etMemory); }
            return true;
        }

        /**
         * True for null or for text made only of whitespace, including empty text. The block
         * helpers use it to tell whether the cursor sits at the start of a line once leading
         * spaces are ignored.
         */
        private boolean isBlank(CharSequence charSequence) {
            return charSequence == null
                    || Pattern.compile("^\\s*$").matcher(charSequence).matches();
        }

        /**
         * Apply bold markdown to selected text
         *
         * @param etMemory contains reference to the edit text
         */
        private void applyBold(EditText etMemory) {
            // Replaces the selection with " **text** ". The spaces keep the markers apart from
            // neighbouring words.
            int startIndex = etMemory.getSelectionStart();
            int endIndex = etMemory.getSelectionEnd();
            String text = etMemory.getText().toString();
            String substring = text.substring(startIndex, endIndex);
            final String result = " **" + substring + "** ";
            Editable editable = etMemory.getText();
            if (editable != null) {
                editable.replace(startIndex, endIndex, result);
            }
            // Subtracting 3 puts the cursor just before the closing "**". Example: an empty
            // selection at 10 inserts " **** " and leaves the cursor at 13, between the pairs, so
            // typing lands in bold.
            etMemory.setSelection((startIndex + result.length()) - 3);
        }


        /**
         * Apply code block markdown to selected text
         */
        private void applyCodeBlock(EditText etMemory) {
            // Wraps the selection in ``` fences, and each fence sits on a line of its own.
            int startIndex = etMemory.getSelectionStart();
            int endIndex = etMemory.getSelectionEnd();
            String text = etMemory.getText().toString();
            String substring = text.substring(startIndex, endIndex);
            String previousText = text.substring(0, startIndex);
            CharSequence charSequence = previousText;
            //new line char
            int newLineIndex = previousText.toString().lastIndexOf("\n");
            if (newLineIndex != -1) {
                charSequence = previousText.substring(newLineIndex + 1);
            }
            String result;
            // At a line start, the replace begins at the line start, so whitespace typed before
            // the cursor is dropped.
            if (isBlank(charSequence)) {
                result = "```\n" + substring + "\n```\n";
                Editable editable = etMemory.getText();
                if (editable != null) {
                    editable.replace(newLineIndex + 1, endIndex, result);
                }
                // The result is 9 characters longer than the selection, and subtracting 5 puts the
                // cursor right after the selected text, before "\n```\n". Example: an empty
                // selection on an empty line starting at 20 inserts "```\n\n```\n" and leaves the
                // cursor at 24, on the blank line inside the fences.
                etMemory.setSelection((newLineIndex + 1 + result.length()) - 5);
            } else {
                String element = "\n";
                // The leading newline ends the current line first. The result is then 10
                // characters longer than the selection, so subtracting 5 again lands just after
                // the selected text.
                result = element + "```\n" + substring + "\n```\n";
                Editable editable2 = etMemory.getText();
                if (editable2 != null) {
                    editable2.replace(startIndex, endIndex, result);
                }
                etMemory.setSelection((startIndex + result.length()) - 5);
            }
        }

        /**
         * Prefixes the selection with the given number of '#' and a space. The count is not
         * range-checked here; the toolbar passes 1 to 6.
         */
        private void applyHeading(EditText etMemory, int hashes) {
            String text = etMemory.getText().toString();
            int startIndex = etMemory.getSelectionStart();
            int endIndex = etMemory.getSelectionEnd();
            String substring = text.substring(startIndex, endIndex);
            String previousText = text.substring(0, startIndex);
            CharSequence charSequence = previousText;
            int newLineIndex = previousText.toString().lastIndexOf("\n");
            if (newLineIndex != -1) {
                charSequence = previousText.substring(newLineIndex + 1);
            }
            StringBuilder stringBuilder = new StringBuilder();

            for (int i = 0; i < hashes; ++i) {
                stringBuilder.append("#");
            }

            int cursorPosition;
            stringBuilder.append(" ");
            String result;
            // Example: with hashes 2 and "Title" selected at the start of a line at offset 8,
            // offsets 8 to 13 become "## Title" and the cursor goes to 16, after the heading.
            if (isBlank(charSequence)) {
                result = stringBuilder.append(substring).toString();
                Editable cursorPosition1 = etMemory.getText();
                cursorPosition1.replace(newLineIndex + 1, endIndex, result);
                cursorPosition = newLineIndex + 1 + result.length();
            } else {
                // Mid-line, the text before the cursor stays where it is and the heading starts on
                // the next line, with the cursor placed after it.
                result = "\n" + stringBuilder.append(substring);
                Editable editable = etMemory.getText();
                editable.replace(startIndex, endIndex, result);
                cursorPosition = startIndex + result.length();
            }

            etMemory.setSelection(cursorPosition);
        }

        /**
         * Insert horizontal ruler
         */
        private void insertHorizontalRule(EditText etMemory) {
            // Uses only the selection start; selected text is kept, because the replace never
            // reaches past the cursor.
            String text = etMemory.getText().toString();
            int startIndex = etMemory.getSelectionStart();
            String previousText = text.substring(0, startIndex);
            CharSequence charSequence = previousText;
            int newLineIndex = previousText.toString().lastIndexOf("\n");
            if (newLineIndex != -1) {
                charSequence = previousText.substring(newLineIndex + 1);
            }
            final int cursorPosition;
            if (isBlank(charSequence)) {
                etMemory.getText().replace(newLineIndex + 1, startIndex, "-------\n");
                // 8 is the length of "-------\n", so the cursor lands at the start of the line
                // below the rule. The two constants must follow the rule text if it changes.
                cursorPosition = newLineIndex + 1 + 8;
            } else {
                etMemory.getText().replace(startIndex, startIndex, "\n-------\n");
                // 9 is the length of "\n-------\n", the leading newline being needed because the
                // cursor is mid-line.
                cursorPosition = startIndex + 9;
            }

            etMemory.setSelection(cursorPosition);
        }

        /**
         * Apply inline code markdown to selected text
         */
        private void applyInlineCode(EditText etMemory) {
            // Wraps the selection as " `text` ".
            int startIndex = etMemory.getSelectionStart();
            int endIndex = etMemory.getSelectionEnd();
            String substring = etMemory.getText().toString().substring(startIndex, endIndex);
            String result = " `" + substring + "` ";
            etMemory.getText().replace(startIndex, endIndex, result);
            // Subtracting 2 leaves the cursor before the closing backtick. Example: an empty
            // selection at 5 inserts " `` " and puts the cursor at 7, between the backticks.
            etMemory.setSelection((startIndex + result.length()) - 2);
        }

        /**
         * Apply italic markdown to selected text
         */
        private void applyItalic(EditText etMemory) {
            // Wraps the selection as " _text_ ". Subtracting 2 below leaves the cursor before the
            // closing underscore, after the selected text.
            int startIndex = etMemory.getSelectionStart();
            int endIndex = etMemory.getSelectionEnd();
            String text = etMemory.getText().toString();
            String substring = text.substring(startIndex, endIndex);
            final String result = " _" + substring + "_ ";
            Editable editable = etMemory.getText();
            if (editable != null) {
                editable.replace(startIndex, endIndex, result);
            }
            etMemory.setSelection((startIndex + result.length()) - 2);
        }

        /**
         * Show a dialog that inserts a hyperlink at the cursor
         */
        private void showLinkDialog(Context context, EditText etMemory) {
            // A plain Dialog with a slide animation. The positive button inserts the link and the
            // negative one only dismisses.
            Dialog dialog = new Dialog(context);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.LeftRightSlideAnimations);
            }

            // The cast holds only while this layout is bound to DialogEditTextBinding.
            DialogEditTextBinding dialogBinding = (DialogEditTextBinding) DataBindingUtil
                    .inflate(LayoutInflater.from(context), R.layout.dialog_insert_link, null, false);
            dialog.setContentView(dialogBinding.getRoot());
            dialogBinding.btnPositive.setOnClickListener((v) -> insertLink(dialogBinding, etMemory, dialog, v));
            dialogBinding.btnNegative.setOnClickListener((v) -> cancelDialog(dialog, v));
            dialog.show();
        }

        private void insertLink(DialogEditTextBinding binding, EditText etMemory, Dialog dialog, View view) {
            // etSecond fills the bracketed text and etFirst the parenthesised target. Neither
            // field is checked, so two empty fields give " []() ".
            String markdown = " [" + binding.etSecond.getText() + "](" + binding.etFirst.getText() + ") ";
            Editable text = etMemory.getText();
            if (text != null) {
                CommonExtensionsKt.insertText(text, etMemory.getSelectionStart(), markdown);
            }
            // The dialog closes after the insert, and it closes as well when getText returned null
            // and nothing was inserted.
            dialog.dismiss();
        }

        /**
         * Shared by the cancel buttons of both the link dialog and the table dialog.
         */
        private void cancelDialog(Dialog dialog, View view) {
            dialog.dismiss();
        }

        /**
         * Apply block quotes markdown to selected text
         */
        private void applyBlockQuote(EditText etMemory) {
            // Prefixes the selection with "> ", using the same line-start test as the heading
            // helper.
            int startIndex = etMemory.getSelectionStart();
            int endIndex = etMemory.getSelectionEnd();
            String text = etMemory.getText().toString();
            String substring = text.substring(startIndex, endIndex);
            CharSequence charSequence;
            String substring2 = text.substring(0, startIndex);
            charSequence = substring2;

            int newLineIndex = substring2.toString().lastIndexOf("\n");
            if (newLineIndex != -1) {
                charSequence = substring2.substring(newLineIndex + 1);
            }
            int cursorPosition;
            if (isBlank(charSequence)) {
                String result = "> " + substring;
                Editable text2 = etMemory.getText();
                text2.replace(newLineIndex + 1, endIndex, result);
                cursorPosition = newLineIndex + 1 + result.length();
            } else {
                // Example: on a line "abc" with the cursor at 3 and nothing selected, the prefix
                // is not blank, so "\n> " is inserted and the cursor moves to 6.
                String result = "\n" + "> " + substring;
                Editable text3 = etMemory.getText();
                text3.replace(startIndex, endIndex, result);
                cursorPosition = startIndex + result.length();
            }
            etMemory.setSelection(cursorPosition);
        }

        /**
         * Apply strikethrough markdown to selected text
         */
        private void applyStrikethrough(EditText etMemory) {
            // Wraps the selection as " ~~text~~ ". Subtracting 3 below leaves the cursor before
            // the closing "~~".
            int startIndex = etMemory.getSelectionStart();
            int endIndex = etMemory.getSelectionEnd();
            String substring = etMemory.getText().toString().substring(startIndex, endIndex);
            final String result = " ~~" + substring + "~~ ";
            Editable editable = etMemory.getText();
            editable.replace(startIndex, endIndex, result);
            etMemory.setSelection((startIndex + result.length()) - 3);
        }

        /**
         * Apply table markdown
         */
        private void showTableDialog(Context context, EditText etMemory) {
            // Asks for column and row counts. OK hands the binding to insertTable and Cancel only
            // dismisses.
            final Dialog dialog = new Dialog(context);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.LeftRightSlideAnimations);
            }

            GridSizeDialogBaseBinding tableBinding = (GridSizeDialogBaseBinding) DataBindingUtil
                    .inflate(LayoutInflater.from(context), R.layout.dialog_insert_table, null, false);
            dialog.setContentView(tableBinding.getRoot());
            tableBinding.btnOk.setOnClickListener((v) -> insertTable(dialog, tableBinding, etMemory, v));
            tableBinding.btnCancel.setOnClickListener((v) -> cancelDialog(dialog, v));
            dialog.show();
        }

        private void insertTable(Dialog dialog, GridSizeDialogBaseBinding tableBinding, EditText etMemory, View view) {
            // Dismissed before validation, so an empty field closes the dialog and inserts
            // nothing.
            dialog.dismiss();
            String columnstr = String.valueOf(tableBinding.etColumnCount.getText());
            String rowstr = String.valueOf(tableBinding.etRowCount.getText());
            if (columnstr.isEmpty() || rowstr.isEmpty()) {
                return;
            }
            // Text that is not a whole number or does not fit in an int makes parseInt throw
            // NumberFormatException, and it is not caught here. With zero or negative counts the
            // loops below run no times.
            int column = Integer.parseInt(columnstr);
            int row = Integer.parseInt(rowstr);
            //build row
            StringBuilder sb = new StringBuilder();
            // The table starts on a fresh line. Example: 2 columns and 1 row give "\n|Column
            // |Column |\n|-----------|-----------|\n|            |            |", with no trailing
            // newline.
            sb.append("\n|");

            for (int i = 1; i <= column; ++i) {
                sb.append("Column").append(" |");
            }
            //separator row
            sb.append("\n|");

            for (int i = 1; i <= column; ++i) {
                sb.append("-----------").append("|");
            }

            // The row count covers body rows only; the header and separator rows are always
            // written.
            for (int i = 1; i <= row; ++i) {
                sb.append("\n|");

                for (int j = 1; j <= column; ++j) {
                    sb.append("            ").append("|");
                }
            }

            Editable editable = etMemory.getText();
            if (editable != null) {
                CommonExtensionsKt.insertText(editable, etMemory.getSelectionStart(), sb.toString());
            }
        }

        /**
         * Lists the string-array options in a themed alert, and the tapped index goes to
         * onInsertOptionSelected.
         */
        private void showInsertDialog(Context context, AppCompatEditText etMemory) {
            String[] items = context.getResources().getStringArray(R.array.time_options);
            Dialog dialog = new ThemedAlertBuilder(context)
                    .setTitle(context.getString(R.string.insert))
                    .setItems(items, (dialog1, which) -> onInsertOptionSelected(context, etMemory, dialog1, which))
                    .create();
            Window window = dialog.getWindow();
            if (window != null) {
                // Keeps the soft keyboard hidden while the list is showing.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
            dialog.show();
        }

        /**
         * Closes the list before a picker opens. Index 0 inserts a date alone, 1 a time prefixed
         * by a space, and 2 a date followed by a "- "-prefixed time. The array order must match
         * these indices; other indices do nothing.
         */
        private void onInsertOptionSelected(Context context, AppCompatEditText etMemory, DialogInterface dialog, int which) {
            dialog.dismiss();
            switch (which) {
                case 0: showSpinnerDatePicker(context, etMemory, false); break;
                case 1: showTimePicker(context, etMemory, " "); break;
                case 2: showSpinnerDatePicker(context, etMemory, true); break;
                default: break;
            }
        }

        /**
         * Opens at the current hour and minute. stringId is written before the inserted time.
         */
        private void showTimePicker(Context context, AppCompatEditText etMemory, String stringId) {
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // The system 12/24-hour setting picks both the picker mode and the format used when
            // inserting.
            boolean is24HourView = DateFormat.is24HourFormat(context);
            ThemedTimePickerDialog timePickerDialog = new ThemedTimePickerDialog(
                    context,
                    (view, hourOfDay, minuteOfHour) -> insertPickedTime(is24HourView, etMemory, stringId, minute, context, view, hourOfDay, minuteOfHour),
                    hour, minute, is24HourView);
            timePickerDialog.show();
        }

        /**
         * Minutes are always padded to two digits by the "00" format; hours are not.
         */
        private void insertPickedTime(boolean is24HourView, AppCompatEditText etMemory, String stringId, int minute, Context context, TimePicker view, int hourOfDay, int minuteOfHour) {
            DecimalFormat format = new DecimalFormat("00");
            if (is24HourView) {
                // Example: 9:05 inserts stringId + "9:05 ".
                Editable cursorPosition1 = etMemory.getText();
                if (cursorPosition1 != null) {
                    CommonExtensionsKt.insertText(cursorPosition1, etMemory.getSelectionStart(), stringId + hourOfDay + ":" + format.format(minuteOfHour) + " ");
                }
            } else {
                // Only the picked hour decides the AM_PM and HOUR read below. The minute captured
                // when the picker opened is set but shapes nothing, since the text uses
                // minuteOfHour.
                Calendar cursorPosition = Calendar.getInstance();
                cursorPosition.set(Calendar.HOUR_OF_DAY, hourOfDay);
                cursorPosition.set(Calendar.MINUTE, minute);
                int amPmMode = cursorPosition.get(Calendar.AM_PM);
                int hour12 = cursorPosition.get(Calendar.HOUR);
                // a 12-hour clock shows hour 0 as 12
                if (hour12 == 0) {
                    hour12 = 12;
                }
                // Example: 15:07 gives HOUR 3 and PM, so the text is stringId + "3:07 " followed
                // by the pm string and a space. Picking 0:30 gives HOUR 0, shown as 12 AM.
                StringBuilder amPM = new StringBuilder(stringId + hour12 + ":" + format.format(minuteOfHour));
                switch (amPmMode) {
                    case Calendar.AM: amPM.append(' ').append(context.getString(R.string.am)).append(' '); break;

                    case Calendar.PM: amPM.append(' ').append(context.getString(R.string.pm)).append(' '); break;
                    default: break;
                }
                Editable text = etMemory.getText();
                if (text != null) {
                    CommonExtensionsKt.insertText(text, etMemory.getSelectionStart(), amPM);
                }
            }
        }

        /**
         * A calendar-style picker that opens on today. The neutral button swaps it for the spinner
         * picker and carries isChecklist along.
         */
        private void showDatePicker(Context context, AppCompatEditText etMemory, boolean isChecklist) {
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);
            ThemedDatePickerDialog datePickerDialog = new ThemedDatePickerDialog(
                    context, (view, year, monthOfYear, dayOfMonth) -> insertPickedDate(etMemory, isChecklist, context, view, year, monthOfYear, dayOfMonth),
                    mYear, mMonth, mDay);
            DatePicker datePicker = datePickerDialog.getDatePicker();
            Calendar mycal = Calendar.getInstance();
            // The lowest pickable date is today's month, day and time with the year set to 0.
            mycal.set(Calendar.YEAR, 0);
            datePicker.setMinDate(mycal.getTimeInMillis());
            datePickerDialog.setButton(DialogInterface.BUTTON_NEUTRAL, context.getString(R.string.spinner),
                    (dialog, which) -> switchToSpinner(context, etMemory, isChecklist, dialog, which));
            datePickerDialog.show();
        }

        /**
         * monthOfYear indexes the default locale's short month names. Day and year are padded to
         * at least two digits, so year 7 is written as 07 while 987 stays 987.
         */
        private void insertPickedDate(AppCompatEditText etMemory, boolean isChecklist, Context context, DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            DecimalFormat format = new DecimalFormat("00");
            String[] months = new DateFormatSymbols().getShortMonths();
            Editable text = etMemory.getText();
            if (text != null) {
                CommonExtensionsKt.insertText(text, etMemory.getSelectionStart(), " " + months[monthOfYear] + " " + format.format(dayOfMonth) + ", " + format.format(year) + " ");
            }

            // For the date-and-time option, the time picker follows with a "- " prefix, so the
            // time lands after the date just inserted.
            if (isChecklist) {
                showTimePicker(context, etMemory, "- ");
            }
        }

        /**
         * Opens the spinner picker first and then closes the calendar picker it replaces.
         */
        private void switchToSpinner(Context context, AppCompatEditText etMemory, boolean isChecklist, DialogInterface dialog, int which) {
            showSpinnerDatePicker(context, etMemory, isChecklist);
            dialog.dismiss();
        }

        /**
         * The reverse of switchToSpinner: it opens the calendar picker and then closes the spinner
         * picker.
         */
        private void switchToDatePicker(Context context, AppCompatEditText etMemory, boolean isChecklist, DialogInterface dialog, int which) {
            showDatePicker(context, etMemory, isChecklist);
            dialog.dismiss();
        }

        /**
         * Opens on today, with the same year-0 floor as the calendar picker. Its neutral button
         * swaps back to the calendar picker, so the user can toggle between the two.
         */
        private void showSpinnerDatePicker(Context context, AppCompatEditText etMemory, boolean isChecklist) {
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);
            // Dark mode picks both the number-picker style and the framework dialog theme.
            boolean isDarkMode = App.Companion.isDarkTheme(context);
            DatePickerDialog datePickerDialog = new SpinnerDatePickerDialogBuilder()
                    .context(context)
                    .callback((view, year, month, dayOfMonth) -> insertSpinnerDate(etMemory, isChecklist, context, view, year, month, dayOfMonth))
                    .spinnerTheme(isDarkMode ? R.style.NumberPickerStyleDark : R.style.NumberPickerStyle)
                    .dialogTheme(isDarkMode ? android.R.style.Theme_Material_Dialog_MinWidth : android.R.style.Theme_Material_Light_Dialog_MinWidth)
                    .showTitle(true)
                    .showDaySpinner(true)
                    .defaultDate(mYear, mMonth, mDay)
                    .minDate(0, mMonth, mDay)
                    .build();
            datePickerDialog.setButton(DialogInterface.BUTTON_NEUTRAL, context.getString(R.string.calendar),
                    (dialog, which) -> switchToDatePicker(context, etMemory, isChecklist, dialog, which));
            datePickerDialog.show();
        }

        /**
         * Same text format as insertPickedDate, with month used directly as the index into the
         * short month names.
         */
        private void insertSpinnerDate(AppCompatEditText etMemory, boolean isChecklist, Context context, com.tsongkha.spinnerdatepicker.DatePicker view, int year, int month, int dayOfMonth) {
            DecimalFormat format = new DecimalFormat("00");
            String[] months = new DateFormatSymbols().getShortMonths();
            Editable text = etMemory.getText();
            if (text != null) {
                CommonExtensionsKt.insertText(text, etMemory.getSelectionStart(), " " + months[month] + " " + format.format(dayOfMonth) + ", " + format.format(year) + " ");
            }

            if (isChecklist) {
                showTimePicker(context, etMemory, "- ");
            }
        }

        /**
         * Start or continue an unordered list at the selection
         */
        private void applyUnorderedList(Editable editable, int startIndex, int endIndex) {
            String result;
            // Captures leading spaces as group 1 and a "-", "*" or "+" marker with its space as
            // group 2. The whole text must match, so a prefix such as "  * milk" counts but "a -
            // b" does not.
            Pattern pattern = Pattern.compile("^( *)([-*+] ).*$");
            String text = editable.toString();
            String substring2 = text.substring(startIndex, endIndex);
            // text of the current line before the selection
            String substring = text.substring(0, startIndex);
            int previousNewLineIndex = substring.toString().lastIndexOf("\n");
            // text of the line above, if there is one
            String previousLine = null;
            // When there is no newline, the cursor is on the first line, there is no line above,
            // and previousLine stays null.
            if (previousNewLineIndex != -1) {
                substring = substring.substring(previousNewLineIndex + 1);
                String substring3 = text.substring(0, previousNewLineIndex);
                previousLine = substring3;
                int lineBeforeIndex = substring3.toString().lastIndexOf("\n");
                if (lineBeforeIndex != -1) {
                    previousLine = substring3.substring(lineBeforeIndex + 1);
                }
            }
            // Start of the current line; replacing from here to endIndex discards any
            // whitespace-only prefix.
            int idx = previousNewLineIndex + 1;

            Matcher matcher;
            if (!isBlank(substring)) {
                matcher = pattern.matcher(substring);
                if (matcher.matches()) {
                    // Continues the list on a new line with the same indent and marker. Example:
                    // at the end of "  * milk", "\n  * " plus the selection is inserted.
                    result = "\n" + matcher.group(1) + matcher.group(2) + substring2;
                } else {
                    // Text that is not a list item gets a blank line and then a new "- " item,
                    // which separates the list from that text.
                    result = "\n\n- " + substring2;
                }
            } else {
                // isBlank treats the null of a first line as blank, so a list started on the first
                // line gets a plain "- ".
                if (isBlank(previousLine)) {
                    editable.replace(idx, endIndex, "- " + substring2);
                    return;
                }

                matcher = pattern.matcher(previousLine);
                if (matcher.matches()) {
                    // On an empty line under a list item, that item's indent and marker are reused
                    // in place of the blank prefix.
                    editable.replace(idx, endIndex, matcher.group(1) + matcher.group(2) + substring2);
                    return;
                }

                // Any other line above gets "\n- " inserted at the cursor. The whitespace prefix
                // stays behind on the current line.
                result = "\n- " + substring2;
            }

            editable.replace(startIndex, endIndex, result);
        }

        /**
         * Start or continue an ordered list at the selection
         */
        private void applyOrderedList(Editable editable, int startIndex, int endIndex) {
            String result;
            // The same case analysis as the unordered list, except that group 2 holds the item
            // number and each continuation adds one to it.
            Pattern pattern = Pattern.compile("^( *)([\\d]+)\\. .*$");
            String text = editable.toString();
            String substring = text.substring(startIndex, endIndex);
            // text of the current line before the selection
            String charSequence = text.substring(0, startIndex);
            int newLineIndex2 = charSequence.toString().lastIndexOf("\n");
            // text of the line above, if there is one
            String charSequence2 = null;
            if (newLineIndex2 != -1) {
                charSequence = charSequence.substring(newLineIndex2 + 1);
                String substring2 = text.substring(0, newLineIndex2);
                charSequence2 = substring2;
                int lineBeforeIndex = substring2.toString().lastIndexOf("\n");
                if (lineBeforeIndex != -1) {
                    charSequence2 = substring2.substring(lineBeforeIndex + 1);
                }
            }
            // Start of the current line, used when the prefix is blank.
            int idx = newLineIndex2 + 1;

            Matcher matcher;
            if (!isBlank(charSequence)) {
                matcher = pattern.matcher(charSequence);
                if (matcher.matches()) {
                    // Example: at the end of "3. eggs", "\n4. " plus the selection is inserted,
                    // with the indent kept. A run of digits too long for an int makes
                    // Integer.valueOf throw NumberFormatException.
                    int threshold = Integer.valueOf(matcher.group(2)).intValue();
                    result = "\n" + matcher.group(1) + (threshold + 1) + ". " + substring;
                } else {
                    // Text that is not a numbered item gets a blank line and then starts a new
                    // list at 1.
                    result = "\n\n1. " + substring;
                }
            } else {
                // A first line (null) or a blank line above restarts numbering at 1 from the line
                // start.
                if (isBlank(charSequence2)) {
                    editable.replace(idx, endIndex, "1. " + substring);
                    return;
                }

                matcher = pattern.matcher(charSequence2);
                if (matcher.matches()) {
                    int intValue = Integer.valueOf(matcher.group(2)).intValue();
                    // Example: an empty line under "  7. x" becomes "  8. " plus the selection.
                    editable.replace(idx, endIndex, matcher.group(1) + (intValue + 1) + ". " + substring);
                    return;
                }
                // Any other line above starts a list at 1 on a new line, leaving the whitespace
                // prefix behind.
                result = "\n1. " + substring;
            }

            editable.replace(startIndex, endIndex, result);
        }
    }
}
