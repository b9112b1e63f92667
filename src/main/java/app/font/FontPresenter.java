package app.font;

import android.content.Context;
import android.net.Uri;

import app.data.SettingsProvider;

import app.ext.CommonExtensionsKt;
import app.ext.ContextKt;
import app.ext.FileUtilsKt;

import app.base.BaseViewModel;

import app.rx.SchedulerProvider;

import app.util.ProgressHuds;

import be.i_2;
import be.o_2;

import com.kaopiz.kprogresshud.f_2;

import gd.e_2;

import ke.j_2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import ne.k_2;
import ne.u_2;

import ve.g_2;

public final class FontPresenter extends BaseViewModel<FontView> {
    private final SettingsProvider dataManager;

    public final boolean hasCustomFont() {
        return this.dataManager.getDefaultFontPath() != null || this.dataManager.getAppliedFontPath() != null;
    }

    public final void importFonts(Context context, List<? extends File> tempFiles, List<Boolean> flags) {
        k_2.g(context, "context");
        k_2.g(tempFiles, "tempFiles");
        k_2.g(flags, "flags");
        jd.a_2 compositeDisposable = this.getCompositeDisposable();
        e_2<Boolean> source = e_2.c(new Callable<Boolean>() {
            public final Boolean call() {
                int index = 0;

                // Copy only the files whose flag at the same position is set
                for (Iterator<? extends File> iterator = tempFiles.iterator(); iterator.hasNext(); ++index) {
                    File file = iterator.next();
                    if (flags.get(index)) {
                        try {
                            j_2.l(file, new File(FileUtilsKt.getFontsDirPath() + "/" + file.getName()), false, 0, 6, (Object)null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                return j_2.m(ContextKt.getTempDirectory(context));
            }
        });
        k_2.f(source, "fromCallable {\n         \u2026ively()\n                }");
        compositeDisposable.b(CommonExtensionsKt.applySchedulers(source).l(deleted -> this.loadFonts(), error -> error.printStackTrace()));
    }

    public final void loadFonts() {
        f_2 progress = ProgressHuds.Companion.show(this.getPayload().getContext(), true);
        jd.a_2 compositeDisposable = this.getCompositeDisposable();
        e_2<List<File>> source = e_2.c(new Callable<List<File>>() {
            public final List<File> call() {
                File[] files = new File(FileUtilsKt.getFontsDirPath()).listFiles();
                if (files != null) {
                    List<File> fileList = i_2.B(files);
                    if (fileList != null) {
                        List<File> sorted = o_2.Q(fileList);
                        if (sorted != null) {
                            return sorted;
                        }
                    }
                }

                return o_2.g();
            }
        });
        k_2.f(source, "fromCallable {\n         \u2026istOf()\n                }");
        compositeDisposable.b(CommonExtensionsKt.applySchedulers(source).l(fonts -> {
            progress.i();
            FontPresenter.this.getPayload().showFonts(fonts);
        }, error -> {
            progress.i();
            FontPresenter.this.getPayload().showFonts(o_2.g());
        }));
    }

    public final void onPickFontClicked() {
        this.getPayload().openFilePicker();
    }

    public final void onFolderClicked() {
        this.getPayload().openFolder();
    }

    public final void importFontFromUri(Context context, Uri uri, String name) {
        k_2.g(context, "context");
        k_2.g(uri, "uri");
        k_2.g(name, "name");
        f_2 progress = ProgressHuds.Companion.show(this.getPayload().getContext(), true);
        u_2<File> tempFiles = new u_2<>();
        tempFiles.q = ContextKt.getTempDirectory(context);
        jd.a_2 compositeDisposable = this.getCompositeDisposable();
        e_2<List<File>> source = e_2.c(new Callable<List<File>>() {
            public final List<File> call() throws IOException {
                j_2.m((File)tempFiles.q);
                tempFiles.q = ContextKt.getTempDirectory(context);
                InputStream stream = context.getContentResolver().openInputStream(uri);
                File f = new File(((File)tempFiles.q).getAbsolutePath() + '/' + name);
                if (stream != null) {
                    String path = f.getPath();
                    k_2.f(path, "f.path");
                    CommonExtensionsKt.copyToFile(stream, path);
                }

                // Extract the archive, then keep only visible .otf/.ttf files
                yd.a_2.a(f.getPath(), ((File)tempFiles.q).getAbsolutePath(), "");
                return g_2.i(g_2.f(g_2.f(j_2.i((File)tempFiles.q, null, 1, null), FontFileFilter.INSTANCE), VisibleFileFilter.INSTANCE));
            }
        });
        k_2.f(source, "fromCallable {\n         \u2026oList()\n                }");
        compositeDisposable.b(CommonExtensionsKt.applySchedulers(source).l(fonts -> {
            progress.i();
            boolean isEmpty;
            if (fonts != null && !fonts.isEmpty()) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }

            if (!isEmpty) {
                File directory = (File)tempFiles.q;
                k_2.f(fonts, "it");
                FontPresenter.this.getPayload().showImportedFonts(directory, fonts);
            } else {
                FontPresenter.this.getPayload().showEmptyState();
            }

        }, error -> {
            progress.i();
            error.printStackTrace();
            FontPresenter.this.getPayload().showImportError();
        }));
    }

    public final void resetFont() {
        this.dataManager.setDefaultFontPath((String)null);
        this.dataManager.setAppliedFontPath((String)null);
    }

    public FontPresenter(SettingsProvider d, SchedulerProvider schedulerProvider) {
        k_2.g(d, "d");
        k_2.g(schedulerProvider, "schedulerProvider");
        super(d, schedulerProvider);
        this.dataManager = d;
    }

    static final class VisibleFileFilter extends ne.l_2<Boolean> implements me.l_2<File, Boolean> {
        public static final FontPresenter.VisibleFileFilter INSTANCE = new FontPresenter.VisibleFileFilter();

        VisibleFileFilter() {
            super(1);
        }

        @Override
        public final Boolean h(File it) {
            k_2.g(it, "it");
            return !it.isHidden();
        }
    }

    static final class FontFileFilter extends ne.l_2<Boolean> implements me.l_2<File, Boolean> {
        public static final FontPresenter.FontFileFilter INSTANCE = new FontPresenter.FontFileFilter();

        FontFileFilter() {
            super(1);
        }

        @Override
        public final Boolean h(File it) {
            k_2.g(it, "it");
            String fileName = it.getName();
            k_2.f(fileName, "it.name");
            boolean matches;
            if (!we.l_2.l(fileName, ".otf", true)) {
                fileName = it.getName();
                k_2.f(fileName, "it.name");
                if (!we.l_2.l(fileName, ".ttf", true)) {
                    matches = false;
                    return matches;
                }
            }

            matches = true;
            return matches;
        }
    }
}
