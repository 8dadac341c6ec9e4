package co.mimelix.yellorecruiter.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.mimelix.yellorecruiter.models.widgets.WidgetClick;
import co.mimelix.yellorecruiter.models.widgets.WidgetViewHolder;

import java.util.List;

/**
 * A delegate for a {@link RecyclerView.Adapter} that can handle a viewType.
 * <p>
 * Should be combined with a {@link AdapterDelegatesManager} to instruct which delegate is responsible
 * for which viewType.
 *
 * @param <T> type of the adapter's data source
 */

@SuppressWarnings({"NullableProblems"})
public abstract class AdapterDelegate<T extends List<?>> {


  /**
   * Method that indicates if this delegate handles the given position in dataSource.
   *
   * @param items    Data source of the adapter
   * @param position Position in data source
   * @return {@code true} if this delegate handles the given position in data source.
   */
  public abstract boolean isForViewType(T items, int position);

  /**
   * Has to return a constant to identify the viewType.
   *
   * @return the viewType-identifier
   */
  public abstract int getItemViewType();

  /**
   * Creates a ViewHolder
   *
   * @param parent the RecyclerView that will contain this ViewHolder
   * @return the created ViewHolder
   */
  public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, WidgetClick.ClickListener listener);

  /**
   * Binds a ViewHolder at given position
   *
   * @param items      Data source of the adapter
   * @param position   position that has to be bound
   * @param viewHolder the ViewHolder at position
   * @param hideHeader whether the header is always hidden
   * @param hideFooter whether the footer is always hidden
   */
  public void onBindViewHolder(T items, int position, RecyclerView.ViewHolder viewHolder,
      boolean hideHeader, boolean hideFooter) {

    // Only WidgetViewHolder instances have a header to toggle; any other holder is left untouched
    // by this default bind.
    if(viewHolder instanceof WidgetViewHolder) {
      WidgetViewHolder holder = (WidgetViewHolder) viewHolder;

      if(holder.header != null) {

        // The header shows only at the first item of a run of same-class items, and hideHeader
        // overrides that for every position.
        if(isHeader(items, position) && !hideHeader) {
          holder.header.setVisibility(View.VISIBLE);
        } else {
          holder.header.setVisibility(View.GONE);
        }

      }

    }

  }

  // An item starts a group when its class differs from the previous item's, and position 0 always
  // starts one. For example, [A, A, B] gives true, false, true. A negative position returns false.
  public boolean isHeader(T items, int position) {
    if(position > 0) {
      return items.get(position).getClass() != items.get(position - 1).getClass();
    } else if (position == 0) {
      return true;
    }
    return false;
  }

  // An item ends a group when the next item has a different class, and the last item (or any
  // position past it) always ends one. For example, [A, A, B] gives false, true, true.
  public boolean isFooter(T items, int position) {

    if(position < items.size() - 1) {
      return items.get(position).getClass() != items.get(position + 1).getClass();
    }
    return true;
  }

  // Default does nothing; override to release resources held by a recycled holder.
  public void onViewRecycled(RecyclerView.ViewHolder holder) {

  }
}
