/*
 * Wraps the ranking list screen: bind passes the root to the private constructor, which looks up
 * six buttons, four text views and two recyclers once. Nothing is wired here; the fields only give
 * the screen direct handles to these views. Every lookup returns null rather than throwing if its
 * id is missing.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.londonlandmarkshalf.R;

/** Binding of res/layout/fragment_ranking_list.xml. */
public final class FragmentRankingListBinding implements ViewBinding {
  private final View rootView;
  public final Button raceButton;
  public final Button filterButton;
  public final Button searchButton;
  public final Button infoButton;
  public final TextView raceName;
  public final TextView headerText;
  public final TextView officialText;
  public final TextView timingType;
  public final RecyclerView rankingsRecycler;
  public final RecyclerView resultsRecycler;
  public final Button scrollToTopButton;
  public final Button myEntryButton;

  private FragmentRankingListBinding(View rootView) {
    this.rootView = rootView;
    raceButton = rootView.findViewById(R.id.raceButton);
    filterButton = rootView.findViewById(R.id.filterButton);
    searchButton = rootView.findViewById(R.id.searchButton);
    infoButton = rootView.findViewById(R.id.infoButton);
    raceName = rootView.findViewById(R.id.raceName);
    headerText = rootView.findViewById(R.id.headerText);
    officialText = rootView.findViewById(R.id.officialText);
    timingType = rootView.findViewById(R.id.timingType);
    // rankingsRecycler and resultsRecycler are two separate lists, and each shows nothing until
    // its own adapter is set.
    rankingsRecycler = rootView.findViewById(R.id.rankingsRecycler);
    resultsRecycler = rootView.findViewById(R.id.resultsRecycler);
    scrollToTopButton = rootView.findViewById(R.id.scrollToTopButton);
    myEntryButton = rootView.findViewById(R.id.myEntryButton);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentRankingListBinding bind(View rootView) {
    return new FragmentRankingListBinding(rootView);
  }
}
