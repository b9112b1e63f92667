/*
 * Turns the markdown text of memory items into HTML pages for a WebView and into styled preview
 * text. For a full list or a single item, the text is prefixed with its title, image references
 * are pointed at the photos folder, and commonmark renders the result. Image tags are then
 * switched to lazy loading, the item is wrapped in a layout with its metadata, and the page head
 * with stylesheet and scripts is added. renderAll and renderItem defer this work until
 * subscription. renderAll first stores three static flags under the class lock, and buildItemHtml
 * and buildCoverPage read them.
 */
package app.util;

import android.content.Context;
import android.text.Spanned;
import android.webkit.WebView;

import androidx.core.text.HtmlCompat;

import app.prefs.AppPreferences;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.data.model.memory.ListMetadataStatus;
import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.ixnetro.memorize.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ext.CommonExtensionsKt;
import app.ext.ContextKt;

import org.commonmark.Extension;
import org.commonmark.ext.autolink.AutolinkExtension;
import org.commonmark.ext.gfm.strikethrough.StrikethroughExtension;
import org.commonmark.ext.gfm.tables.TablesExtension;
import org.commonmark.ext.ins.InsExtension;
import org.commonmark.ext.task.list.items.TaskListItemsExtension;
import org.commonmark.node.Node;
import org.commonmark.parser.Parser;

import io.reactivex.Observable;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class MemoryHtml {

    /**
     * Read by buildItemHtml to choose between the page-break separator and the plain one; written
     * only inside renderAll's locked block.
     */
    private static boolean pageBreaks;
    /**
     * Written by renderAll together with the other flags; buildBookHtml receives the same value as
     * a parameter and uses that.
     */
    private static boolean sizePhotos;
    /**
     * When true, buildCoverPage shows the first item's category name instead of the app name
     * string.
     */
    private static boolean useCategoryTitle;

    /**
     * Holds all HTML generation logic: cleaning markdown, resolving paths,
     * building wrappers, composing the browse and print item layouts, and
     * producing the async render pipelines.
     */
    public static final HtmlRenderer companion = new HtmlRenderer();

    /**
     * Matches a markdown image with empty alt text whose target is a name, a dot and an extension,
     * with group 1 capturing that target. The character classes also admit the characters of the
     * red highlight markup, so a file name that highlightItem has already wrapped still matches.
     * highlightItem and toPreviewText repeat the same expression inline.
     */
    private static final Pattern IMAGE_PATTERN =
            Pattern.compile("!\\[]\\(([A-Za-z0-9<u><b><font color='red'></font></b></u>]+\\.[A-Za-z<u><b><font color='red'></font></b></u>]+)\\)");

    /**
     * Has no instance fields; apart from the static flags on the outer class, each result depends
     * only on the arguments, the preferences and the item objects.
     */
    public static final class HtmlRenderer {

        /**
         * The private constructor leaves companion as the only instance.
         */
        private HtmlRenderer() {
        }

        // ========== Rendering entry points ==========

        /**
         * Stores the page break, photo sizing and cover title flags and builds
         * the HTML of the whole list when subscribed.
         */
        public Observable<String> renderAll(List<MemoryItem> list, boolean pageBreaks, boolean print, boolean sizePhotos,
                                        boolean includeCategoryName, ListMetadataStatus listMetadataStatus) {
            // These flags are static because buildItemHtml and buildCoverPage read them instead of
            // taking parameters; each pipeline sets them and builds its book while holding the
            // class lock, so it always uses its own call's values.
            return Observable.fromCallable(() -> {
                synchronized (MemoryHtml.class) {
                    MemoryHtml.pageBreaks = pageBreaks;
                    MemoryHtml.sizePhotos = sizePhotos;
                    MemoryHtml.useCategoryTitle = includeCategoryName;
                    // The print flag is passed on as pdf and ends up choosing printing.css in
                    // wrapInPageHeadWithDefaults.
                    return buildBookHtml(list, print, sizePhotos, listMetadataStatus);
                }
            });

        }

        /**
         * highlightItem changes and returns the same MemoryItem, setting its search count and
         * converted text. This path reads none of the static flags, so it takes no lock. Here pdf
         * is handed to wrapInPageHeadWithDefaults as darkMode.
         */
        public Observable<MemoryItem> renderItem(MemoryItem memoryItem, boolean pdf, ListMetadataStatus listMetadataStatus, String searchTerm) {
            return Observable.fromCallable(() -> highlightItem(memoryItem, searchTerm, listMetadataStatus, pdf));
        }

        // ========== HTML renderers ==========

        /**
         * Replaces heading and paragraph tags with bold and line break equivalents
         * and strips anchor tags when isPremium reports true.
         */
        private String cleanHeadings(String htmlParam, Context context) {
            String h = htmlParam;
            // Level 1 to 3 headings become bold text; the tags are replaced as literal strings, so
            // the order of these replacements does not matter.
            h = new Regex("</h1>").replace(h, "</b>");
            h = new Regex("<h1>").replace(h, "<b>");
            h = new Regex("</h2>").replace(h, "</b>");
            h = new Regex("<h2>").replace(h, "<b>");
            h = new Regex("<h3>").replace(h, "<b>");
            h = new Regex("</h3>").replace(h, "</b>");
            // Both paragraph tags become breaks, so "<p>a</p><p>b</p>" turns into
            // "<br>a<br><br>b<br>", and the check below removes only the single leading break.
            h = new Regex("</p>").replace(h, "<br>");
            h = new Regex("<p>").replace(h, "<br>");

            if (StringsKt.startsWith(h, "<br>", false))
                h = StringsKt.replaceFirst(h, "<br>", "", false);

            // The anchor regex needs at least one attribute after "<a", so a bare "<a>" stays,
            // while every "</a>" is removed.
            boolean premium = App.Companion.isPremium(context);
            if (premium) {
                h = new Regex("<a[\\s]+([^>]+)>").replace(h, "");
                h = StringsKt.replace(h, "</a>", "", false);
            }
            return h;
        }

        /**
         * A thin rule with no margin whose gradient fades from transparent at both ends to the
         * category colour in the middle.
         */
        private String separatorLine(String dividerColour) {
            return "<hr style=\"margin: 0px; padding: 0px; border:0; height: 1.5px; background-image: linear-gradient(to right, rgba(0, 0, 0, 0), "
                    + dividerColour + ", rgba(0, 0, 0, 0));\">";
        }

        /**
         * Same rule as separatorLine, plus page-break-before, so each book item starts on a new
         * printed page.
         */
        private String pageBreakSeparator(String dividerColour) {
            return "<hr style=\"margin: 0px; padding: 0px; border:0; height: 1.5px; background-image: linear-gradient(to right, rgba(0, 0, 0, 0), "
                    + dividerColour + ", rgba(0, 0, 0, 0)); page-break-before: always\">";
        }

        /**
         * Book layout of one item, in order: a separator (page break or plain), a centred date and
         * time line with a header line, a second separator, the rendered body, a footer and the
         * tags.
         */
        private String buildItemHtml(MemoryItem item, String html, ListMetadataStatus listMetadataStatus) {
            StringBuilder s = new StringBuilder();
            String dividerColour = CommonExtensionsKt.formatColorHashHex(item.getCategoryColorMetadataPrint());

            if (pageBreaks)
                s.append(pageBreakSeparator(dividerColour));
            else
                s.append(separatorLine(dividerColour));

            String headerContent = "";
            String bullet = " \u2022 ";
            // loc is read with length() directly, so getReadViewLocationWeather must not return
            // null.
            CharSequence loc = item.getReadViewLocationWeather();
            String catTitle = item.getCategoryName();

            // Each part is prepended with the bullet and the leading one is stripped afterwards.
            // For example, category "Travel", no mood and location "Rome" give " • Travel • Rome",
            // which becomes "Travel • Rome".
            if (catTitle != null)
                headerContent = headerContent + bullet + catTitle;

            // The mood is shown only when the list's metadata status enables it and the item's
            // mood value is not 3.
            if (listMetadataStatus.getMood() && item.getMood() != 3)
                headerContent = headerContent + bullet + item.getMoodName();

            if (loc.length() > 0)
                headerContent = headerContent + bullet + loc;

            headerContent = StringsKt.removePrefix(headerContent, bullet);
            headerContent = StringsKt.removeSuffix(headerContent, bullet);

            // Starred items (value 1) get a heart and a bullet in front; with an empty header the
            // line is just the heart and the bullet.
            if (item.getStarred() == 1)
                headerContent = "\u2764  \u2022 " + headerContent;


            DateHelper.DateFormatter df = DateHelper.instance;
            // Full date and time of the creation date, separated by two spaces.
            String dateTimeFormatted = df.formatDateFull(item.getCreatedDate()) + "  " + df.formatTime(item.getCreatedDate());

            s.append("<p style=\"color:" + dividerColour + "; font-size:small; text-align:center;\">" + dateTimeFormatted + "<br>" + headerContent + "</p>");

            s.append(separatorLine(dividerColour));
            s.append(html);

            // The footer timestamp is the time of rendering, from new Date(), not the item's
            // creation date.
            s.append("<div class=\"footer\"><p style=\"color:" + dividerColour + "; font-size:x-small; text-align:right;\"><br><br><br>" + new Date() + " - Memorize Journal</p></div>");

            if (item.getTagString() != null)
                s.append("<p style=\"color:" + dividerColour + "; text-align:center;\"><b>" + CommonExtensionsKt.formatHashtags(item.getTagString()) + "</p></b>");

            return s.toString();
        }

        /**
         * Layout for the single-item read view: unlike buildItemHtml it has no date line, no
         * leading separator and no footer, and it takes its colour from getCategoryColorMetadata
         * rather than the print variant.
         */
        private String buildPrintItemHtml(MemoryItem item, String html, ListMetadataStatus listMetadataStatus) {
            StringBuilder s = new StringBuilder();
            String dividerColour = CommonExtensionsKt.formatColorHashHex(item.getCategoryColorMetadata());

            String headerContent = "";
            String bullet = " \u2022 ";
            CharSequence loc = item.getReadViewLocationWeather();

            String catTitle = item.getCategoryName();
            if (catTitle != null)
                headerContent = headerContent + bullet + catTitle;

            if (listMetadataStatus.getMood() && item.getMood() != 3) {
                headerContent = headerContent + bullet + item.getMoodName();
            }

            if (loc.length() > 0)
                headerContent = headerContent + bullet + loc;

            // Trim leading and trailing separators
            headerContent = StringsKt.removePrefix(headerContent, bullet);
            headerContent = StringsKt.removeSuffix(headerContent, bullet);


            headerContent = CommonExtensionsKt.removeNullStrings(headerContent);


            if (headerContent.length() > 0) {
                s.append("<p style=\"color:" + dividerColour + "; font-size:small; text-align:center;\">" + headerContent + "</p>");
            }

            // s holds only the header paragraph at this point, so the separator is added only when
            // a header was written; otherwise the body comes first.
            if (!StringsKt.isBlank(s))
                s.append(separatorLine(dividerColour));

            s.append(html);

            if (item.getTagString() != null)
                s.append("<p style=\"color:" + dividerColour + "; text-align:center;\"><b>" + CommonExtensionsKt.formatHashtags(item.getTagString()) + "</p></b>");


            return s.toString();
        }


        /**
         * Prepends the stylesheet and scripts of the print, dark or default theme,
         * makes strong text bold, appends a custom @font-face when a font is set
         * and expands pilcrows into spaces.
         */
        public String wrapInPageHeadWithDefaults(String html, boolean printing, boolean darkMode) {
            // Default head; printing takes precedence over darkMode because of the else-if below.
            String s = "<link rel=\"stylesheet\" type=\"text/css\" href=\"www/memorize.css\" /><script type=\"text/javascript\" src=\"www/jquery-latest.js\"></script><script type=\"text/javascript\" src=\"www/jquery.lazy.min.js\"></script><script type=\"text/javascript\" src=\"www/memorize.js\"></script>";

            if (printing)
                s = "<link rel=\"stylesheet\" type=\"text/css\" href=\"www/printing.css\" /><script type=\"text/javascript\" src=\"www/jquery-latest.js\"></script><script type=\"text/javascript\" src=\"www/jquery.lazy.min.js\"></script><script type=\"text/javascript\" src=\"www/memorize.js\"></script>";
            else if (darkMode)
                s = "<link rel=\"stylesheet\" type=\"text/css\" href=\"www/memorize_dark.css\" /><script type=\"text/javascript\" src=\"www/jquery-latest.js\"></script><script type=\"text/javascript\" src=\"www/jquery.lazy.min.js\"></script><script type=\"text/javascript\" src=\"www/memorize.js\"></script>";


            // Each strong element gets an inner b, so "<strong>x</strong>" becomes
            // "<strong><b>x</b></strong>".
            html = StringsKt.replace(html, "<strong>", "<strong><b>", false);
            html = StringsKt.replace(html, "</strong>", "</b></strong>", false);

            String cssParseSubStringPath = findFontPath();

            if (cssParseSubStringPath != null) {
                String customCSS = "<style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file://" + cssParseSubStringPath + "\")}body {font-family: MyFont;}</style>";
                s = s + html + customCSS;
            } else
                s = s + html;


            // Runs on the whole page, head included; each pilcrow becomes four pairs of
            // non-breaking space and space, which indents the text.
            s = StringsKt.replace(s, "¶", "&nbsp; &nbsp; &nbsp; &nbsp; ", false);

            return s;
        }


        /**
         * Compiles a new Pattern from IMAGE_PATTERN's source on each call and returns a matcher
         * that is not yet positioned; callers step through it with find().
         */
        public Matcher matchImages(String markdown) {
            Pattern p = Pattern.compile(IMAGE_PATTERN.pattern());
            return p.matcher(markdown);
        }

        /**
         * The same extension list is given to both the parser and the renderer, and soft line
         * breaks render as "<br>". Any Throwable leaves the input unchanged, so the caller gets
         * the markdown itself.
         */
        public CharSequence cleanHtml(CharSequence text) {
            try {
                ArrayList<Extension> extensions = CollectionsKt.arrayListOf(new Extension[]{AutolinkExtension.create(),
                        StrikethroughExtension.create(),
                        TablesExtension.create(),
                        InsExtension.create(),
                        TaskListItemsExtension.create()});

                // Escaped ampersands are unescaped before parsing, so "a &amp; b" is parsed as "a
                // & b".
                String s1 = StringsKt.replace(text.toString(), "&amp;", "&", false);
                Node document = Parser.builder().extensions(extensions).build().parse(s1);
                text = org.commonmark.renderer.html.HtmlRenderer.builder().extensions(extensions).softbreak("<br>").build().render(document);

            } catch (Throwable ex) {

            }

            return text;
        }

        /**
         * Points image references that are not under files/ at the local photos
         * folder, ignoring search highlight markup inside the file name.
         */
        private String resolveImagePaths(String text) {
            // null and empty input both give "", which also turns a null item text into an empty
            // body.
            if (text == null || text.length() == 0)
                return "";

            String html = text;

            Matcher match = null;

            match = matchImages(html);

            // The matcher scans the original text while the replacements go into html. A target
            // without "files/" has every occurrence of its raw text replaced by the photos path, a
            // slash and the name without markup. For example, "![](a.jpg)" with photos path P
            // becomes "![](P/a.jpg)".
            while (match.find()) {
                String regMarkdownGroup01 = match.group(1);
                if (regMarkdownGroup01 != null) {
                    regMarkdownGroup01 = StringsKt.replace(regMarkdownGroup01, "<u><b><font color='red'>", "", false);
                    regMarkdownGroup01 = StringsKt.replace(regMarkdownGroup01, "</font></b></u>", "", false);

                    if (!StringsKt.contains(regMarkdownGroup01, "files/", false)) {
                        if (html != null)
                            html = StringsKt.replace(html, match.group(1), AppFiles.helper.photosPath() + "/" + regMarkdownGroup01, false);
                    }
                }
            }

            // Collapses a photos path that has been prefixed twice, as happens when the same name
            // is matched more than once, into a single prefix.
            if (html != null)
                html = StringsKt.replace(html, AppFiles.helper.photosPath() + "/" + AppFiles.helper.photosPath(), AppFiles.helper.photosPath(), false);

            return html;
        }

        /**
         * The title is drawn large and centred in the first item's print colour, and
         * page-break-after puts it on its own page.
         */
        private String buildCoverPage(MemoryItem coverPageItem) {
            String title = App.Companion.getContext().getString(R.string.app_name);

            if (useCategoryTitle)
                title = coverPageItem.getCategoryName();

            String coverPageTemplate = "<p style=\"width:99%; top:40%; position:absolute; text-align:center; font-size:100px; color:" + CommonExtensionsKt.formatColorHashHex(coverPageItem.getCategoryColorMetadataPrint()) + ";\">" + title + "</p1>";
            String coverPage = "<div style=\"page-break-after: always; height: 100%; width: 100%;\">" + coverPageTemplate + "</div>";

            return coverPage;
        }

        /** Concatenates a cover page with every item's HTML to form the full book body. */
        private String buildBookHtml(List<MemoryItem> list, boolean pdf, boolean sizePhotos, ListMetadataStatus listMetadataStatus) {
            // The cover comes from the first element before filtering, so the list must not be
            // empty, and that item may still be dropped below.
            String html = buildCoverPage(list.get(0));

            ArrayList<MemoryItem> filteredList = new ArrayList<>();
            boolean keep = true;
            for (MemoryItem item : list) {
                // With sizePhotos every item is kept; otherwise an item is dropped only when both
                // its text and its tag string are null or empty.
                if (sizePhotos)
                    keep = true;
                else
                    keep = !(item.getText() == null || item.getText().length() == 0) || !(item.getTagString() == null || item.getTagString().length() == 0);


                if (keep)
                    filteredList.add(item);
            }


            for (MemoryItem item : filteredList) {

                String markdownSource = item.getText();

                // A non-empty title becomes a level-2 markdown heading on the line above the text.
                if (!(item.getTitle() == null || item.getTitle().length() == 0))
                    markdownSource = "## " + item.getTitle() + "\n" + item.getText();

                markdownSource = resolveImagePaths(markdownSource);

                CharSequence convertedText = cleanHtml(markdownSource);
                String result = convertedText.toString();

                // Case-insensitive, so "<IMG SRC" is changed as well. Each image moves its source
                // to data-src with class "lazy" for the lazy-loading script that the page head
                // loads.
                String resultRemoveImages = StringsKt.replace(result, "<img src", "<img class=\"lazy\" data-src", true);


                String htmlWithStyle = buildItemHtml(item, resultRemoveImages, listMetadataStatus);
                html = html + htmlWithStyle;
            }

            // The book always uses the light or print stylesheet, because darkMode is false here.
            html = wrapInPageHeadWithDefaults(html, pdf, false);

            return html;
        }

        private MemoryItem highlightItem(MemoryItem memoryItem, String searchText, ListMetadataStatus listMetadataStatus, boolean pdf) {

            String html = memoryItem.getText();
            String resultRemoveImages = null;
            // Reset first, so a null search term leaves a count of 0.
            memoryItem.setSearchCount(0);
            if (searchText != null) {
                int searchCount = 0;
                if (html != null) {
                    // Image references are removed before counting so that file names are not
                    // counted as hits, and both sides are lowercased with the default locale. For
                    // example, "Cat cat" with "cat" splits into "", " " and "", which gives 2
                    // hits.
                    String htmlNoImages = new Regex("!\\[]\\(([A-Za-z0-9<u><b><font color='red'></font></b></u>]+\\.[A-Za-z<u><b><font color='red'></font></b></u>]+)\\)").replace(html, "");

                    Locale locale1 = Locale.getDefault();
                    htmlNoImages = htmlNoImages.toLowerCase(locale1);

                    Locale locale2 = Locale.getDefault();
                    String searchTextLower = searchText.toLowerCase(locale2);
                    List<String> htmlSplit = StringsKt.split(htmlNoImages, new String[]{searchTextLower}, false, 0);

                    // The hit count is the number of split pieces minus one, counting trailing
                    // empty pieces.
                    searchCount = htmlSplit.size() - 1;
                }

                // If search term was found store it in memoryItem searchCount
                memoryItem.setSearchCount(searchCount);

                // Match ranges refer to the text before any wrapping, so each wrap shifts later
                // ranges by the markup length: 24 characters of opening tags plus 15 of closing
                // tags, 39 in all. Ranges are inclusive, matching IntRange in replaceRange.
                int offset = 0;

                // Below 30000 characters, a case-insensitive regex over the quoted term keeps each
                // hit's own casing. Longer text is lowercased as a whole, and each lowercased hit
                // is replaced by markup showing the term as typed.
                if (30000 > (html != null ? html.length() : 0)) {
                    for (MatchResult match : (List<MatchResult>) SequencesKt.toList(new Regex("(?i)" + Pattern.quote(searchText)).findAll(html != null ? html : "", 0))) {

                        int start = match.getRange().getFirst();
                        start += offset;
                        int end = match.getRange().getLast();
                        end += offset;
                        html = StringsKt.replaceRange(html, new kotlin.ranges.IntRange(start, end), "<u><b><font color='red'>" + match.getValue() + "</font></b></u>").toString();
                        int height = "<u><b><font color='red'>".length() + "</font></b></u>".length();
                        offset += height;
                    }
                } else {
                    Locale locale = Locale.getDefault();
                    String htmlLower = (html != null ? html.toLowerCase(locale) : null);
                    html = null;
                    if (htmlLower != null) {
                        locale = Locale.getDefault();
                        String searchTextLower = searchText.toLowerCase(locale);
                        html = StringsKt.replace(htmlLower, searchTextLower, "<u><b><font color='red'>" + searchText + "</font></b></u>", false);
                    }
                }

            }


            // A coloured title becomes an h2 with a hex font colour; otherwise it is the same "##
            // " markdown heading used in the book.
            CharSequence title = memoryItem.getTitle();
            String convertedTitle = null;
            if (!(title == null || title.length() == 0)) {
                convertedTitle = "## " + memoryItem.getTitle() + "\n";
                if (memoryItem.getTitleColor() != null) {
                    String titleHtml = "<h2> <font color=\"#";
                    Integer titleColor = memoryItem.getTitleColor();
                    titleHtml = titleHtml + (titleColor != null ? CommonExtensionsKt.formatColorHex(titleColor.intValue()) : null) + "\">\n" + memoryItem.getTitle() + "</font></h2> \n\n";
                    convertedTitle = titleHtml;
                }

                html = convertedTitle + html;
            }

            // The highlight markup may now sit inside image names; resolveImagePaths strips it
            // from the resulting path.
            html = resolveImagePaths(html);

            CharSequence convertedText = cleanHtml(html);
            String result = convertedText.toString();


            resultRemoveImages = StringsKt.replace(result, "<img src", "<img class=\"lazy\" data-src", true);


            // Stored on the item with three trailing breaks after the read-view layout and head
            // are added; pdf selects the dark stylesheet here.
            String out1 = buildPrintItemHtml(memoryItem, resultRemoveImages, listMetadataStatus);

            out1 = wrapInPageHeadWithDefaults(out1, false, pdf);
            memoryItem.setReadViewConvertedText(out1 + "<br><br><br>");


            return memoryItem;
        }

        /**
         * Returns "" only when both the text and the title are null. Otherwise it strips images,
         * renders the markdown, flattens headings and optionally highlights the search term before
         * HtmlCompat builds the Spanned.
         */
        public CharSequence toPreviewText(Context context, String markdownText, String title, MemoryItem memoryItem) {
            if (markdownText == null && title == null)
                return "";

            if (markdownText == null)
                markdownText = "";


            String temp = "";
            if (!(title == null || title.length() == 0)) {
                // A plain bold title, replaced by a coloured bold title when the item has a title
                // colour.
                temp = "<b>" + title + "</b><br>";

                if (memoryItem != null && memoryItem.getTitleColor() != null) {
                    String colorHtml = "<b><font color=\"#";
                    Integer titleColor = memoryItem.getTitleColor();
                    temp = colorHtml + (titleColor != null ? CommonExtensionsKt.formatColorHex(titleColor.intValue()) : null) + "\">" + title + "</font></b><br>";
                }
            }


            // Complete image and moment references are removed first, then blank lines, then
            // unterminated forms, such as "![](abc.jpg" without its closing parenthesis.
            String s = new Regex("!\\[]\\(([A-Za-z0-9<u><b><font color='red'></font></b></u>]+\\.[A-Za-z<u><b><font color='red'></font></b></u>]+)\\)").replace(markdownText, "");
            s = new Regex("!\\[]\\((dayone-moment://([a-zA-Z0-9]+))\\)").replace(s, "");
            // Removes lines holding only spaces or tabs, so "a\n\n  \nb" becomes "a\nb".
            s = new Regex("(?m)^[ \t]*\r?\n").replace(s, "");

            s = new Regex("!\\[]\\((dayone-moment://([a-zA-Z0-9]+))").replace(s, "");
            s = new Regex("!\\[]\\((dayone-moment://)").replace(s, "");
            s = new Regex("!\\[]\\(([A-Za-z0-9]+\\.[A-Za-z]+)").replace(s, "");
            s = new Regex("<img .*?</img>").replace(s, "");
            s = StringsKt.replace(s, "¶", "&nbsp; &nbsp; &nbsp; &nbsp; ", false);

            s = StringsKt.trimStart(StringsKt.trimEnd(s).toString()).toString();

            // A trailing "![](" left after trimming causes every "![](" in the text to be removed.
            if (StringsKt.endsWith(s, "![](", false))
                s = new Regex("!\\[]\\(").replace(s, "");

            CharSequence convertedText = cleanHtml(s);
            String result = convertedText.toString();

            String finalText = null;

            // Removes rendered self-closing image tags that commonmark may still produce.
            finalText = new Regex("<img .*? />").replace(result, "");

            // The title prefix is added after cleanHeadings, so it escapes the heading and anchor
            // rewriting.
            finalText = temp + cleanHeadings(StringsKt.trimStart(StringsKt.trimEnd(finalText).toString()).toString(), context);

            if (memoryItem != null) {

                // Unlike highlightItem, the term is not quoted, so it is used as a regex; offsets
                // grow by the same 39 characters for each hit.
                if (memoryItem.getSearchTerm() != null && memoryItem.getHighlightSearchText()) {
                    int offset = 0;

                    try {

                        for (MatchResult match : (List<MatchResult>) SequencesKt.toList(new Regex("(?i)" + memoryItem.getSearchTerm()).findAll(finalText, 0))) {
                            int start = match.getRange().getFirst();
                            start += offset;
                            int end = match.getRange().getLast();
                            end += offset;
                            finalText = StringsKt.replaceRange(finalText, new kotlin.ranges.IntRange(start, end), "<u><b><font color='red'>" + match.getValue() + "</font></b></u>").toString();
                            int highlightStringLength = "<u><b><font color='red'>".length() + "</font></b></u>".length();
                            offset += highlightStringLength;
                        }
                    } catch (Exception error) {// An invalid pattern falls back to a plain case-insensitive replace.
                        String searchTerm = memoryItem.getSearchTerm();
                        finalText = StringsKt.replace(finalText, searchTerm != null ? searchTerm : "", "<u><b><font color='red'>" + memoryItem.getSearchTerm() + "</font></b></u>", true);
                    }

                }
            }

            Spanned spanned = HtmlCompat.fromHtml(finalText, 63);


            return spanned;
        }

        public void loadPremiumFeatures(Context context, WebView webView) {
            // The two resource strings are joined by "----", which markdown renders as a
            // horizontal rule.
            String premiumHtml = context.getString(com.ixnetro.memorize.R.string.premium_features_list) + "\n----\n" + context.getString(com.ixnetro.memorize.R.string.premium_text_no_ads);

            new io.reactivex.disposables.CompositeDisposable().add(CommonExtensionsKt.processTextAsync(premiumHtml, context).subscribe(html -> {
                        loadHtmlInto(webView, html);
                    },
                    error -> {
                        error.printStackTrace();
                    }));
        }

        private static void loadHtmlInto(WebView webView, String html) {
            // With the assets folder as base URL, relative references such as the www/ paths
            // written by wrapInPageHeadWithDefaults resolve inside the app's assets.
            webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
        }

        /**
         * Returns the font file to use: for Latin languages the bundled font if one
         * is selected, else the custom font file; for other languages only the
         * custom font file.
         */
        private String findFontPath() {
            // A bundled font selection returns a "/android_res/font/" path; if neither a selection
            // nor a custom file is set, the result is null and no @font-face is added.
            Context context = App.Companion.getContext();
            AppPreferences prefs = ContextKt.getAppComponent(context);
            String customFontFilePath = prefs.getReaderFontPath();
            boolean latinLanguage = FontUtils.isLatinLanguage(context);
            String foundFontFilePath = null;
            if (latinLanguage) {
                if (prefs.getReaderFontName() != null) {
                    String assetFilePath = "/android_res/font/" + FontUtils.getFontFileName(prefs.getReaderFontName());
                    return assetFilePath;
                } else {
                    // Without a bundled font selection, fall back to the custom font file
                    if (customFontFilePath != null)
                        return customFontFilePath;
                }
            } else {
                // Non-Latin languages only use a custom font file
                if (customFontFilePath != null)
                    return customFontFilePath;
            }

            return foundFontFilePath;
        }

    }
}
