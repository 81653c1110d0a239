/*
 * Full-screen image pager: onCreate attaches an adapter, then intial reads a start page and a list
 * of image paths from the launching intent, passes the list to the adapter and jumps to that page.
 * The adapter builds one PhotoView per page, loads its image through HttpMethodUtil unless the
 * path is empty, and removes the view when the pager discards the page.
 */
package photoview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.HttpMethodUtil;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerActivity extends Activity {

	private static final String ISLOCKED_ARG = "isLocked";
	private ViewPager mViewPager;
	private MenuItem menuLockItem;
	private List<View> viewList = new ArrayList<View>();
	private ArrayList<String> list = new ArrayList<String>();
	private SamplePagerAdapter samplePagerAdapter;
	private int position = 0;
	public static final String POSITION = "POSITION";
	public static final String PATH = "PATH";
	public static final String visible = "visible";
	private boolean content=false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_pager);

		mViewPager = (HackyViewPager) findViewById(R.id.view_pager);
		setContentView(mViewPager);

		// The adapter is attached before intial runs, so setData and setCurrentItem act on a pager
		// that already has it.
		samplePagerAdapter = new SamplePagerAdapter(this);
		mViewPager.setAdapter(samplePagerAdapter);

		intial();
	}

	private void intial() {
		// Starts at page 0 when the intent carries no POSITION extra.
		position = getIntent().getIntExtra(POSITION, 0);
		list = (ArrayList<String>) getIntent().getStringArrayListExtra(PATH);
		samplePagerAdapter.setData(list);
		mViewPager.setCurrentItem(position);
	}

	class SamplePagerAdapter extends PagerAdapter {

		private Context context;
		private ArrayList<String> path = new ArrayList<String>();

		public SamplePagerAdapter(Context context) {
			this.context = context;
		}

		public void setData(ArrayList<String> path) {
			this.path = path;
			// Makes the pager re-read getCount and rebuild its pages for the new list.
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return path.size();
		}

		@Override
		public View instantiateItem(ViewGroup container, int position) {
			PhotoView photoView = new PhotoView(container.getContext());
			// An empty path leaves the page blank instead of starting a load.
			if(!path.get(position).toString().equals("")){
				HttpMethodUtil.showChatImage(photoView,path.get(position).toString());
			}

			container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);

			return photoView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page is keyed by its own view, which instantiateItem returns as the key.
			return view == object;
		}
	}

}
