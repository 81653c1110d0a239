// Stand-in for the photo selector library's PhotoSelectorActivity: a grid of the jpg/jpeg/png
// files under the device's Pictures folder (newest first) with check boxes, at most the int extra
// "key_max" checked; "确定" returns RESULT_OK with the extra "photos", an ArrayList<PhotoModel>.
package photoview.photoselector.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import photoview.photoselector.model.PhotoModel;

public class PhotoSelectorActivity extends Activity {

    private final List<File> files = new ArrayList<>();
    private final ArrayList<PhotoModel> checked = new ArrayList<>();
    private int max;
    private int size;
    private TextView ok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        max = getIntent().getIntExtra("key_max", 1);
        size = getResources().getDisplayMetrics().widthPixels / 3;
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(Color.DKGRAY);
        TextView title = new TextView(this);
        title.setText(files.isEmpty() ? "没有图片" : "选择图片");
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        title.setPadding(24, 24, 24, 24);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        ok = new TextView(this);
        ok.setTextColor(Color.WHITE);
        ok.setTextSize(16);
        ok.setPadding(24, 24, 24, 24);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("photos", checked));
                finish();
            }
        });
        bar.addView(ok);
        root.addView(bar);

        final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return files.size();
            }

            @Override
            public Object getItem(int position) {
                return files.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout cell = (FrameLayout) convertView;
                if (cell == null) {
                    cell = new FrameLayout(PhotoSelectorActivity.this);
                    cell.setLayoutParams(new GridView.LayoutParams(size, size));
                    ImageView image = new ImageView(PhotoSelectorActivity.this);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    cell.addView(image);
                    CheckBox box = new CheckBox(PhotoSelectorActivity.this);
                    box.setClickable(false);
                    box.setFocusable(false);
                    cell.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
                }
                String path = files.get(position).getPath();
                ((CheckBox) cell.getChildAt(1)).setChecked(indexOf(path) >= 0);
                ImageView image = (ImageView) cell.getChildAt(0);
                if (!path.equals(image.getTag())) {
                    image.setTag(path);
                    image.setImageBitmap(null);
                    new Thumbnail(image, path).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
                return cell;
            }
        };
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = files.get(position).getPath();
                int index = indexOf(path);
                if (index >= 0) {
                    checked.remove(index);
                } else if (checked.size() < max) {
                    checked.add(new PhotoModel(path));
                } else {
                    Toast.makeText(PhotoSelectorActivity.this, "最多选择" + max + "张图片", Toast.LENGTH_SHORT).show();
                }
                updateOk();
                adapter.notifyDataSetChanged();
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        updateOk();
        setContentView(root);
    }

    private void collect(File dir) {
        File[] list = dir.listFiles();
        if (list == null) {
            return;
        }
        for (File f : list) {
            String name = f.getName().toLowerCase();
            if (f.isDirectory()) {
                collect(f);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                files.add(f);
            }
        }
    }

    private int indexOf(String path) {
        for (int i = 0; i < checked.size(); i++) {
            if (checked.get(i).getOriginalPath().equals(path)) {
                return i;
            }
        }
        return -1;
    }

    private void updateOk() {
        ok.setText("确定(" + checked.size() + "/" + max + ")");
    }

    /** Decodes a cell-sized thumbnail off the main thread; a recycled cell ignores a stale result. */
    private class Thumbnail extends AsyncTask<Void, Void, Bitmap> {
        private final ImageView image;
        private final String path;

        Thumbnail(ImageView image, String path) {
            this.image = image;
            this.path = path;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / size);
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(path, options);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (path.equals(image.getTag())) {
                image.setImageBitmap(bitmap);
            }
        }
    }
}
