/*
 * Resolves and creates per-app storage directories and copies content-Uri data into them. The
 * getDisk* getters use external app-specific storage when it is mounted or not removable, and
 * otherwise fall back to internal storage; the getPrivate* getters always use internal storage.
 * Each getter creates the folder if needed and returns its absolute path, and the no-argument
 * getters resolve against BaseApplication.getInstance(). The two copy methods copy bytes on a new
 * RxJava thread and hand the result to an OnCopyPublicFile2PackageListener on the Android main
 * thread, so they return before the copy ends. The only shared state is the lazily created
 * singleton.
 */
package com.velriro.pumeido.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import com.velriro.pumeido.base.BaseApplication;
import com.velriro.pumeido.inter.OnCopyPublicFile2PackageListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class FileSDCardUtil {

    /**
     * Holds the instance created by getInstance; being public and non-final, it can also be read
     * or reassigned directly.
     */
    public static FileSDCardUtil fileSDCardUtil;

    public static FileSDCardUtil getInstance(){
        // Creates the instance lazily; the second null check inside the class lock stops two
        // threads that both saw null from each creating one.
        if(fileSDCardUtil==null){
            synchronized (FileSDCardUtil.class){
                if(fileSDCardUtil==null){
                    fileSDCardUtil = new FileSDCardUtil();
                }
            }
        }
        return fileSDCardUtil;
    }

    /**
     * These getters pass a standard Environment folder name to getDiskFileDir (persistent files)
     * or getDiskCacheDir (cache area), e.g. DIRECTORY_PICTURES gives a folder named Pictures.
     */
    public String getDiskImagePicDir(){
        return getDiskFileDir(BaseApplication.getInstance(), Environment.DIRECTORY_PICTURES);
    }
    public String getDiskMoviesDir(){
        return getDiskFileDir(BaseApplication.getInstance(), Environment.DIRECTORY_MOVIES);
    }
    public String getDiskMusicDir(){
        return getDiskFileDir(BaseApplication.getInstance(), Environment.DIRECTORY_MUSIC);
    }
    public String getDiskDownLoadsDir(){
        return getDiskFileDir(BaseApplication.getInstance(), Environment.DIRECTORY_DOWNLOADS);
    }
    public String getDiskImagePicCacheDir(){
        return getDiskCacheDir(BaseApplication.getInstance(), Environment.DIRECTORY_PICTURES);
    }
    public String getDiskMusicCacheDir(){
        return getDiskCacheDir(BaseApplication.getInstance(), Environment.DIRECTORY_MUSIC);
    }
    public String getDiskMoviesCacheDir(){
        return getDiskCacheDir(BaseApplication.getInstance(), Environment.DIRECTORY_MOVIES);
    }

    public String getDiskDataCacheDir(){
        return getDiskCacheDir(BaseApplication.getInstance(), DataCacheDir);
    }
    public String saveDownAppToSDCacheDir(Context context){
        return getDiskCacheDir(context, DownAppDirs);
    }
    /**
     * Folder name shared by saveDownAppToSDCacheDir (cache area) and
     * saveDownAppToSDcarPrivateFiles (files area).
     */
    public static final String DownAppDirs = "downAppDirs";
    public static final String DataCacheDir = "gxxcachdata";
    public static final String OtherCacheDir = "othercach";
    public String getDiskCacheDir(Context context, String uniqueName) {
        String cachePath;
        // External storage is chosen when it is mounted, or when it is built in and so not
        // removable; only a removable, unmounted volume falls back to the internal cache dir.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable() ) {
            cachePath = context.getExternalCacheDir().getPath()+ "/" + uniqueName;
        } else {
            cachePath = context.getCacheDir().getPath() + "/" + uniqueName;
        }

        File file = new File(cachePath);
        if(!file.exists()){
            file.mkdirs();
        }
        // The result of mkdirs is not checked, so the absolute path is returned whether or not the
        // directory now exists.
        return file.getAbsolutePath();
    }



    /**
     * 获取本地存储目录
     * @param context
     * @param uniqueName
     * @return /data/data/包名/files/uniqueName
     */
    public String getPrivateDiskFileDir(Context context,String uniqueName) {
        // No external-storage check here: the folder is always under internal getFilesDir, e.g.
        // uniqueName Pictures gives <files dir>/Pictures, created when absent.
        String filePath = context.getFilesDir().getPath() + "/" + uniqueName;
        File file = new File(filePath);
        if(!file.exists()){
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * 获取本地存储目录
     * @param context
     * @param uniqueName
     * @return /data/data/包名/cache/uniqueName
     */
    public String getPrivateCacheDiskFileDir(Context context,String uniqueName) {
        // Same as getPrivateDiskFileDir but under internal getCacheDir, whose contents the system
        // may clear when space runs low.
        String filePath = context.getCacheDir().getPath() + "/" + uniqueName;
        File file = new File(filePath);
        if(!file.exists()){
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }


    /**
     * Unlike the getDisk* getters, these never consult external storage state.
     */
    public String getPrivateDiskImagePicDir(){
        return getPrivateDiskFileDir(BaseApplication.getInstance(), Environment.DIRECTORY_PICTURES);
    }
    public String getPrivateDiskMoviesDir(){
        return getPrivateDiskFileDir(BaseApplication.getInstance(), Environment.DIRECTORY_MOVIES);
    }
    public String getPrivateDiskMusicDir(){
        return getPrivateDiskFileDir(BaseApplication.getInstance(), Environment.DIRECTORY_MUSIC);
    }
    public String getPrivateDiskImagePicCacheDirc(){
        return getPrivateCacheDiskFileDir(BaseApplication.getInstance(), Environment.DIRECTORY_PICTURES);
    }
    public String getPrivateDiskMoviesCacheDir(){
        return getPrivateCacheDiskFileDir(BaseApplication.getInstance(), Environment.DIRECTORY_MOVIES);
    }
    public String getPrivateDiskMusicCacheDir(){
        return getPrivateCacheDiskFileDir(BaseApplication.getInstance(), Environment.DIRECTORY_MUSIC);
    }

    public String getDiskFileDir(Context context, String uniqueName) {
        String cachePath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable() ) {
            // getExternalFilesDir already returns a subfolder named by uniqueName, so no separator
            // is appended in this branch, unlike the fallback below.
            cachePath = context.getExternalFilesDir(uniqueName).getAbsolutePath();
        } else {
            cachePath = context.getFilesDir().getPath() + "/" + uniqueName;
        }

        File file = new File(cachePath);
        if(!file.exists()){
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * 删除sd卡上的缓存文件
     *
     * @param filePaht 文件路径
     * @return
     */
    public boolean removeFileFromSDCard(String filePaht){
        // Returns false when the path does not exist, when delete reports failure (File.delete
        // also fails on a non-empty directory), or when delete throws, e.g. a SecurityException.
        File file = new File(filePaht);
        if(file.exists()){
            try {
                return file.delete();
            }catch (Exception e){
                return false;
            }
        }
        return false;
    }

    public boolean isExist(String filePath){
        // Directories count as existing as well as files.
        File file = new File(filePath);
        if(!file.exists()){
            return false;
        }
        return true;
    }
    /**
     * Copies each Uri in list order into the external pictures cache on a new thread, then passes
     * the copied files to the listener on the main thread; a null listener means the copy still
     * runs but nobody is told.
     */
    @SuppressLint("CheckResult")
    public void copyPublicDirPic2LocalCacheDir(final Context context, List<Uri> picUriPaths, OnCopyPublicFile2PackageListener onCopyPublicFile2PackageListener){
        // Evaluated on the calling thread, so the target directory is created before the
        // background work starts.
        String dir = getDiskImagePicCacheDir();
        if(!dir.endsWith("/")){
            dir = dir +"/";
        }
        // A separate final variable is needed because dir is reassigned above and the anonymous
        // Function can only capture an effectively final local.
        final String resultPath = dir;
        Observable.just(picUriPaths)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<List<Uri>, List<File>>() {
                    @Override
                    public List<File> apply(List<Uri> uris) {
                        List<File> resultFiles = new ArrayList<>();
                        try {
                            // An IOException ends the whole loop: the list keeps only files
                            // finished before the failing Uri, and that Uri's target, already
                            // created, stays on disk but is not returned.
                            for (int i = 0;i<uris.size();i++){
                                // The file name is a 17-digit timestamp running from year down to
                                // milliseconds, with a ".jpg" suffix. A counter is added when that
                                // name is already taken.
                                String date = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(System.currentTimeMillis()));
                                // Two Uris copied within the same millisecond share a stamp: the
                                // first gets <stamp>.jpg, the second finds it taken and gets
                                // <stamp>_1.jpg, and a third gets <stamp>_2.jpg.
                                File candidate = new File(resultPath,date+".jpg");
                                for (int n = 1; candidate.exists(); n++) {
                                    candidate = new File(resultPath,date+"_"+n+".jpg");
                                }
                                final File file = candidate;
                                if (!file.getParentFile().exists()) {
                                    file.getParentFile().mkdirs();
                                }
                                // After the probe loop the name is free, so this reserves it as an
                                // empty file before the copy.
                                if (!file.exists()) {
                                    file.createNewFile();
                                }
                                // try-with-resources closes the output stream, the input stream
                                // and the descriptor even when a read fails; openFileDescriptor
                                // throws FileNotFoundException, an IOException, for an unreadable
                                // Uri.
                                try (ParcelFileDescriptor parcelFileDescriptor =
                                             context.getContentResolver().openFileDescriptor(uris.get(i), "r");
                                     FileInputStream inputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor());
                                     FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                                    int read = 0;
                                    // Data moves in 1024-byte chunks: a 2500-byte source might be
                                    // read as 1024, 1024 and 452 bytes before read returns -1.
                                    byte[] buffers = new byte[1024];
                                    while ((read = inputStream.read(buffers)) != -1) {
                                        fileOutputStream.write(buffers, 0, read);
                                    }

                                    fileOutputStream.flush();
                                }

                                resultFiles.add(file);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // An empty input list yields an empty result list, which is still passed
                        // to the listener.
                        return resultFiles;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<File>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<File> files) {
                        if(onCopyPublicFile2PackageListener!=null){
                            onCopyPublicFile2PackageListener.onCopyPublicFile2Package(files);
                        }
                    }

                    // Throwables that escape map, such as a RuntimeException, arrive here and are
                    // dropped, so the listener is not called.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Copies one Uri into toFile, replacing any existing file, and passes toFile to the listener
     * on the main thread; the call returns before the copy finishes.
     */
    @SuppressLint("CheckResult")
    public void copyPublicDir2PackageDir(final Context context, Uri uri, final File toFile, OnCopyPublicFile2PackageListener onCopyPublicFile2PackageListener){
        // observeOn before map moves the copy onto a new thread, since just emits on the
        // subscribing thread and map runs after the switch.
        Observable.just(toFile)
                .observeOn(Schedulers.newThread())
                .map(new Function<File, File>() {
                    @Override
                    public File apply(File resultFile) {
                        try {
                            if (toFile.exists()) {
                                toFile.delete();
                            }
                            if (!toFile.getParentFile().exists()) {
                                toFile.getParentFile().mkdirs();
                            }
                            if (!toFile.exists()) {
                                toFile.createNewFile();
                            }
                            // resultFile is the same File object as toFile, emitted by just, so
                            // the stream writes into the file prepared above.
                            try (ParcelFileDescriptor parcelFileDescriptor =
                                         context.getContentResolver().openFileDescriptor(uri, "r");
                                 FileInputStream inputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor());
                                 FileOutputStream fileOutputStream = new FileOutputStream(resultFile)) {
                                int read = 0;
                                byte[] buffers = new byte[1024];
                                while ((read = inputStream.read(buffers)) != -1) {
                                    fileOutputStream.write(buffers, 0, read);
                                }
                                fileOutputStream.flush();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Removes the partial or empty target, so a listener that checks
                            // exists() sees false after a failed copy.
                            toFile.delete();
                        }
                        // toFile is returned even if an IOException interrupted the copy. The
                        // listener then gets a missing file rather than an error.
                        return resultFile;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(File files) {
                        if(onCopyPublicFile2PackageListener!=null){
                            onCopyPublicFile2PackageListener.onCopyPublicFile2Package(files);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Same external-or-internal choice as getDiskFileDir for the downAppDirs folder, but in the
     * persistent files area rather than the cache used by saveDownAppToSDCacheDir.
     */
    public String saveDownAppToSDcarPrivateFiles(Context context){
        String cachePath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable() ) {
            File externalFilesDir = context.getExternalFilesDir(DownAppDirs);
            if(!externalFilesDir.exists()){
                externalFilesDir.mkdirs();
            }
            cachePath = externalFilesDir.getAbsolutePath();
        } else {
            cachePath = context.getFilesDir().getAbsolutePath() + "/" + DownAppDirs;
            File file = new File(cachePath);
            if(!file.exists()){
                file.mkdirs();
            }
            cachePath = file.getAbsolutePath();
        }
        return cachePath;
    }
}
