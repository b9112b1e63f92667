/*
 * Decides how a list of memory items gets printed and starts the print screen with the chosen
 * options. print is the single entry point. It rejects an empty list and shows the premium dialog
 * when the feature is locked and the list is over the free limit. It then stores the list in
 * PrintActivity's static holder and either starts printing at once or asks for options in a
 * checkbox dialog. Lists over 201 items first go through a batch picker, whose confirm handler
 * calls print again with the chosen slice. The options travel as a four-slot boolean array that
 * startPrintActivity maps to intent extras.
 */
package app.export;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.dialog.ThemedAlertBuilder;
import app.ext.ContextKt;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.ixnetro.memorize.ui.print.PrintActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class PrintDialog {
    /**
     * The companion has no fields, so every call works only from its arguments; callers use
     * PrintDialog.Companion.print.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // bits 4 and 8 of the mask mark omitted arguments, which default to false
        public static void printWithDefaults(Companion companion, Context context, List list, boolean z, boolean z2,
                int i, Object obj) {
            if ((i & 4) != 0) {
                z = false;
            }
            if ((i & 8) != 0) {
                z2 = false;
            }
            companion.print(context, list, z, z2);
        }

        /**
         * riskAccepted is true only when the user picked the accept-risk entry in the batch
         * picker, which lets a list over 201 items skip batching.
         */
        public final void print(final Context context, final List<MemoryItem> items, final boolean printCategory, boolean riskAccepted) {
            if (items.isEmpty()) {
                Toast.makeText(context, context.getString(R.string.no_memories_to_print), Toast.LENGTH_LONG).show();
                return;
            }

            // The free limit comes from FeatureType.PRINT.getScore(), so lists at or below it
            // print even without the premium feature.
            if (!ContextKt.getAppComponent((Context) context).hasPremiumFeature(SettingKey.PRINT) && items.size() > FeatureType.PRINT.getScore()) {
                new PremiumFeatureDialog(context, SettingKey.PRINT).show();
                return;
            }

            // The items go through a static holder instead of the intent, so this must run before
            // PrintActivity starts; each re-entry from the batch picker overwrites it with the
            // chosen slice.
            PrintActivity.PrintCompanion.setMemories(items);

            if (items.size() == 1) {
                // Slots are new page, resize photos, include empty and category; for one item the
                // first three default to true and only resize is offered to the user.
                final boolean[] r = {true, true, true, printCategory};
                // A memory with no photos has nothing to resize, so printing starts at once with
                // all defaults.
                if (items.get(0).getPhotoCount() < 1) {
                    startPrintActivity(context, r);

                    return;
                } else {
                    AlertDialog.Builder builder = new ThemedAlertBuilder(context);
                    builder.setTitle(R.string.print);
                    builder.setMultiChoiceItems((CharSequence[]) new String[]{context.getString(R.string.resize_photos)}, r, new DialogInterface.OnMultiChoiceClickListener() {
                        @Override // android.content.DialogInterface.OnMultiChoiceClickListener
                        public final void onClick(DialogInterface dialog, int i, boolean isChecked) {
                            // The check state is copied into r[1], the resize slot that
                            // startPrintActivity sends as EXTRA_RESIZE_PHOTOS.
                            r[1] = isChecked;
                        }
                    });
                    builder.setPositiveButton(R.string.print, new DialogInterface.OnClickListener() {
                        @Override // android.content.DialogInterface.OnClickListener
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            onSinglePrintConfirmed(context, r, dialogInterface, i);
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override // android.content.DialogInterface.OnClickListener
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.show();

                    return;
                }
            } else if (items.size() > 201 && !riskAccepted) {
                printInBatches(context, items, printCategory);
                return;
            }

            final String[] strArr = {context.getString(R.string.start_memory_in_new_page), context.getString(R.string.resize_photos), context.getString(R.string.include_empty_memories)};
            // Here include empty starts unchecked; r[3] has no checkbox and just carries
            // printCategory through to the extras.
            final boolean[] r = {true, true, false, printCategory};
            AlertDialog.Builder builder2 = new ThemedAlertBuilder(context);
            builder2.setTitle(context.getString(R.string.print_dialog_title) + "\n");
            builder2.setMultiChoiceItems((CharSequence[]) strArr, r, new DialogInterface.OnMultiChoiceClickListener() {
                @Override // android.content.DialogInterface.OnMultiChoiceClickListener
                public final void onClick(DialogInterface dialogInterface, int i, boolean z2) {
                    onOptionToggled(r, dialogInterface, i, z2);
                }
            });
            builder2.setPositiveButton(R.string.print, new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(DialogInterface dialogInterface, int i) {
                    onPrintConfirmed(context, r, dialogInterface, i);
                }
            });
            builder2.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder2.show();
        }

        /**
         * Maps r by position to the extras PrintActivity reads; the items themselves were already
         * handed over through setMemories.
         */
        private final void startPrintActivity(Context context, boolean[] r) {
            Intent intent = new Intent(context, PrintActivity.class);
            intent.putExtra("EXTRA_START_MEMORY_NEW_PAGE", r[0]);
            intent.putExtra("EXTRA_RESIZE_PHOTOS", r[1]);
            intent.putExtra("EXTRA_INCLUDE_EMPTY", r[2]);
            intent.putExtra("EXTRA_CATEGORY_PRINTING", r[3]);
            context.startActivity(intent);
        }

        private static final void onSinglePrintConfirmed(Context context, boolean[] r, DialogInterface dialog, int i) {
            dialog.dismiss();
            Companion.startPrintActivity(context, r);
        }

        /**
         * The checkbox index equals the array slot, because strArr lists new page, resize and
         * include empty in the same order as r[0] to r[2].
         */
        private static final void onOptionToggled(boolean[] r, DialogInterface dialogInterface, int which, boolean isChecked) {
            r[which] = isChecked;
        }

        private static final void onPrintConfirmed(Context context, boolean[] r, DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
            Companion.startPrintActivity(context, r);
        }

        /**
         * Builds a single-choice list: entry 0 accepts the risk and prints everything, then one
         * entry per full 200-item range, then the leftover range, then a last-items entry when
         * size is not a multiple of 200. For 450 the list is accept, 1 - 200, 201 - 400, 401 -
         * 450, last; for 400 it ends after 201 - 400.
         */
        private final void printInBatches(final Context context, final List<MemoryItem> items, final boolean printCategory) {
            final int size = items.size();
            Log.e("Size", String.valueOf(size));
            final List optionsList = CollectionsKt.mutableListOf(context.getString(R.string.accept_print_risk));
            // start and end are zero-based inclusive indices shared with the click and confirm
            // handlers; they begin at 0 and 199 to match entry 1, which is pre-checked below.
            final Ref.IntRef start = new Ref.IntRef();
            final Ref.IntRef end = new Ref.IntRef();
            end.element = 199;
            int countFullPages = size / 200;
            int padding = 0;
            for (int i = 0; i < countFullPages; i++) {
                optionsList.add((padding + 1) + " - " + (padding + 200));
                padding += 200;
            }
            // A leftover of exactly one item shows as a single number, for example 401 when size
            // is 401, which onBatchSelected parses with start equal to end.
            if (padding + 1 == size) {
                optionsList.add(String.valueOf(size));
            } else if (padding != size) {
                optionsList.add((padding + 1) + " - " + size);
            }
            // Only the label comes from a resource; the range this entry selects is computed in
            // onBatchSelected.
            if (size % 200 != 0) {
                optionsList.add(context.getString(R.string.or_the_last_250));
            }

            // Starts false, so confirming without tapping prints items 1 to 200 in batch mode.
            final Ref.BooleanRef riskAccepted = new Ref.BooleanRef();

            AlertDialog.Builder builder = new ThemedAlertBuilder(context);
            View view = LayoutInflater.from(context).inflate(R.layout.layout_print_options, null);
            builder.setView(view);

            ArrayAdapter adapter = new ArrayAdapter(builder.getContext(), android.R.layout.simple_list_item_single_choice, optionsList);

            ListView listView = (ListView) view.findViewById(R.id.listView);
            listView.setAdapter(adapter);
            // Choice mode 1 is single choice, so setItemChecked(1, true) pre-selects the first
            // range, in line with the initial start and end.
            listView.setChoiceMode(1);
            listView.setItemChecked(1, true);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override // android.widget.AdapterView.OnItemClickListener
                public final void onItemClick(AdapterView adapterView, View view2, int i2, long j) {
                    onBatchSelected(optionsList, start, end, riskAccepted, size, adapterView, view2, i2, j);
                }
            });

            builder.setPositiveButton(R.string.print, new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(DialogInterface dialogInterface, int i2) {
                    onBatchPrintConfirmed(context, start, end, items, riskAccepted, printCategory, dialogInterface, i2);
                }
            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(DialogInterface dialogInterface, int i2) {
                    dialogInterface.dismiss();
                }
            });
            builder.show();
        }

        // the first entry accepts the risk and selects everything, the last one the final batch
        private static final void onBatchSelected(List optionsList, Ref.IntRef start, Ref.IntRef end, Ref.BooleanRef riskAccepted,
                int size, AdapterView adapterView, View view, int i, long j) {
            int endMemory;
            // The last entry takes this branch only when size does not divide by 200, since
            // otherwise that entry is a plain range. It selects the final 201 items: for 450,
            // start 249 and end 449.
            if (i == optionsList.size() - 1 && size % 200 != 0) {
                start.element = (size - 200) - 1;
                endMemory = size - 1;
            } else if (i > 0) {
                Object obj = optionsList.get(i);
                // Range labels are split on the dash and trimmed: 201 - 400 gives start 200 and
                // end 399, and a single number such as 401 gives start and end both 400.
                List list = StringsKt.split((CharSequence) obj, new String[]{"-"}, false, 0);
                start.element = Integer.parseInt(StringsKt.trim((String) list.get(0)).toString()) - 1;
                endMemory = list.size() > 1 ? Integer.parseInt(StringsKt.trim((String) list.get(1)).toString()) - 1 : start.element;
            } else {
                // Entry 0 selects the whole list.
                start.element = 0;
                endMemory = size - 1;
            }
            end.element = endMemory;
            // Only entry 0 sets the flag, so picking any range after it clears the flag again.
            riskAccepted.element = i == 0;
            Log.e("Selected", start.element + " " + end.element);
        }

        /**
         * Re-enters print with the chosen slice: a one-item list when start equals end, otherwise
         * subList with end + 1 as its exclusive bound. A slice of up to 201 items falls through to
         * the normal dialogs, and with the risk accepted the full list skips batching.
         */
        private static final void onBatchPrintConfirmed(Context context, Ref.IntRef start, Ref.IntRef end, List items, Ref.BooleanRef riskAccepted,
                boolean printCategory, DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
            Companion.print(context, start.element == end.element ? CollectionsKt.mutableListOf((MemoryItem) items.get(start.element)) : items.subList(start.element, end.element + 1), printCategory, riskAccepted.element);
        }
    }
}
