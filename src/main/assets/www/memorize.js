/*
 * Page script of the reader, the preview and the print page (app/util/MemoryHtml links it).
 * Images come as <img class="lazy" data-src="...">: the lazy loader fills in their source, all
 * at once on the print page so that every photo is printed. A tap on an image is handed to the
 * app's "image" bridge (performClick) with the image's address.
 */
$(function () {
    var printing = $('link[href$="printing.css"]').length > 0;
    $('img.lazy').Lazy(printing ? { delay: 0 } : {});
    $(document).on('click', 'img', function () {
        if (window.image && typeof window.image.performClick === 'function') {
            window.image.performClick(this.src || $(this).attr('data-src') || '');
        }
    });
});
