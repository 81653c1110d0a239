/*
 * Shows a single image pager: onCreate inflates the pager layout, makes the pager itself the
 * content view, and on recreation reapplies the pager's locked flag saved under the isLocked key,
 * defaulting to unlocked when the key is absent.
 */
package photoview;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;

import com.beltevan.peixunku.R;

import java.util.ArrayList;
import java.util.List;

public class OneViewPagerActivity extends Activity {

	private ViewPager mViewPager;
	private MenuItem menuLockItem;
	private List<View> viewList = new ArrayList<View>();
	private ArrayList<String> list = new ArrayList<String>();
	private int position = 0;
	public static final String POSITION = "POSITION";
	public static final String PATH = "PATH";
	public static final String visible = "visible";
	private boolean content=false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_pager);

		// The cast requires the layout's view_pager element to be a HackyViewPager.
		mViewPager = (HackyViewPager) findViewById(R.id.view_pager);
		setContentView(mViewPager);

		// The bundle is null on a first launch, so the lock flag is only restored after
		// recreation.
		if (savedInstanceState != null) {
			boolean isLocked = savedInstanceState.getBoolean(ISLOCKED_ARG,
					false);
			((HackyViewPager) mViewPager).setLocked(isLocked);
		}
	}

	private static final String ISLOCKED_ARG = "isLocked";
}
