/*
 * A picker dialog. getInstance packs the dialog id, title, items, preselection and mode into the
 * arguments, and createPresenter unpacks them into a SelectionListDialogPresenter. That presenter
 * drives the view through setupLayout, showItems, filter and saveItems. Taps, row selections and
 * search text go back to the presenter, which decides when to save. saveItems reports to the
 * listener found in onAttach and closes the dialog.
 */
package co.mimelix.yellorecruiter.base.selectionlist.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseDialogFragment2;
import co.mimelix.yellorecruiter.base.selectionlist.SelectionListAdapter;
import co.mimelix.yellorecruiter.base.selectionlist.SelectionListAdapterViewHolder;
import co.mimelix.yellorecruiter.databinding.FragmentSelectionListBinding;
import co.mimelix.yellorecruiter.views.EmptySearchView;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

import com.pridenor.rc2module.utils.SelectionInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Dialog listing items to pick from, with optional search, clear and save. The saved selection
 * goes to the parent fragment, or else the activity, when it implements OnItemsSavedListener.
 */
public class SelectionListDialogFragment<M extends SelectionInterface, V extends SelectionListDialogView<M>,
        P extends SelectionListDialogPresenter<V, M>> extends BaseDialogFragment2<V, P>
        implements SelectionListDialogView<M> {

    /**
     * These keys are shared by getInstance and createPresenter; changing one side alone would lose
     * that argument.
     */
    private static final String ARGUMENT_DIALOG_ID = "dialog_id";
    private static final String ARGUMENT_TITLE = "title";
    private static final String ARGUMENT_ITEMS = "items";
    private static final String ARGUMENT_SELECTED = "selected";
    private static final String ARGUMENT_MULTI_SELECT = "multi_select";

    public interface OnItemsSavedListener<M> {
        void onItemsSaved(int requestCode, Set<M> selectedItems);
    }

    protected TextView textTitle;
    protected TextView textPositive;
    protected TextView textNegative;
    protected TextView textClear;
    protected SearchView search;
    protected EmptySearchView emptySearchView;
    protected LCERecyclerView list;
    protected SelectionListAdapter<M, SelectionListAdapterViewHolder> adapter;

    private OnItemsSavedListener<M> onItemsSavedListener;

    /**
     * The lists go into the arguments as parcelables, so they survive the fragment being
     * recreated. items must not be null, since it is copied into a new ArrayList, but a null
     * selection becomes an empty list.
     */
    public static <M extends SelectionInterface> SelectionListDialogFragment getInstance(int dialogId, String title,
                                                                                          List<M> items, Set<M> selectedItems,
                                                                                          boolean multiSelect) {
        SelectionListDialogFragment fragment = new SelectionListDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARGUMENT_DIALOG_ID, dialogId);
        args.putString(ARGUMENT_TITLE, title);
        args.putParcelableArrayList(ARGUMENT_ITEMS, new ArrayList<>(items));
        args.putParcelableArrayList(ARGUMENT_SELECTED,
                new ArrayList<>(selectedItems != null ? selectedItems : new HashSet<M>()));
        args.putBoolean(ARGUMENT_MULTI_SELECT, multiSelect);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public P createPresenter() {
        Bundle args = requireArguments();
        List<M> items = args.getParcelableArrayList(ARGUMENT_ITEMS);
        List<M> selected = args.getParcelableArrayList(ARGUMENT_SELECTED);
        // The selected list becomes a set again, so duplicates collapse. The presenter copies both
        // again, so later picks leave the argument lists unchanged.
        return (P) new SelectionListDialogPresenter<V, M>(args.getInt(ARGUMENT_DIALOG_ID), args.getString(ARGUMENT_TITLE),
                items, new HashSet<>(selected), args.getBoolean(ARGUMENT_MULTI_SELECT));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The parent fragment is checked first, so a dialog shown from a child fragment manager
        // reports to that fragment even when the activity also listens. With no listener, saving
        // only dismisses.
        if (getParentFragment() instanceof OnItemsSavedListener) {
            onItemsSavedListener = (OnItemsSavedListener<M>) getParentFragment();
        } else if (context instanceof OnItemsSavedListener) {
            onItemsSavedListener = (OnItemsSavedListener<M>) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that no result reaches a host after detach.
        onItemsSavedListener = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The views come from view binding, and the presenter attaches to them in onViewCreated.
        FragmentSelectionListBinding binding = FragmentSelectionListBinding.inflate(inflater, container, false);
        textTitle = binding.textTitle;
        textPositive = binding.textPositive;
        textNegative = binding.textNegative;
        textClear = binding.textClear;
        search = binding.search;
        emptySearchView = binding.layoutEmpty;
        list = binding.lcerecyclerview;
        return binding.getRoot();
    }

    @StringRes
    public int getEmptyTextStringRes() {
        return R.string.selection_list_search_empty;
    }

    @Override
    public void setupLayout() {
        // The adapter is built here, not in onCreateView, because the mode comes from the
        // presenter. The presenter calls setupLayout when a new view state starts and calls start,
        // which shows the items, right after it.
        adapter = new SelectionListAdapter<>(requireContext(), getPresenter().isMultiSelect());
        // Row taps go to the presenter, so in single-select mode the first pick saves and closes
        // at once.
        adapter.setItemSelectedListener((item, isSelected) -> getPresenter().itemSelected(item, isSelected));
        list.setPullToRefresh(false);
        list.setAdapter(adapter);

        textPositive.setOnClickListener(v -> positiveButtonPressed());
        textNegative.setOnClickListener(v -> negativeButtonPressed());
        textClear.setOnClickListener(v -> clearButtonPressed());
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView; filtering already runs on each
                // change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each change goes through the presenter, which calls filter back on this view.
                getPresenter().queryTextChanged(newText);
                return true;
            }
        });
    }

    @Override
    public void setDialogTitle(String dialogTitle) {
        textTitle.setText(dialogTitle);
    }

    @Override
    public void showItems(List<M> items, Set<M> selectedItems) {
        adapter.setItems(items, selectedItems);
        list.showContent();
    }

    @Override
    public void showNoItems() {
        // The same view serves both an empty list and an empty search result, with text from
        // getEmptyTextStringRes, which subclasses can override.
        emptySearchView.setSearchInfoText(getEmptyTextStringRes());
        list.setCustomEmptyView(emptySearchView);
        list.showEmptyView();
    }

    @Override
    public void filter(CharSequence query) {
        adapter.filter(query.toString());
        // The count is read after filtering, so a query matching no row swaps in the empty layout,
        // and clearing the query brings back the content.
        if (adapter.getItemCount() == 0) {
            showEmptyLayout();
        } else {
            list.showContent();
        }
    }

    @Override
    public void showEmptyLayout() {
        showNoItems();
    }

    @Override
    public void setSearchQuery(CharSequence query) {
        search.setQuery(query, false);
    }

    @Override
    public void showCloseButton(boolean show) {
    }

    @Override
    public void showSearch(boolean show) {
        search.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPositive(boolean show) {
        textPositive.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showClearAnswer(boolean show) {
        textClear.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void saveItems(int dialogId, Set<M> selectedItems) {
        // Without a listener the selection is dropped, but the dialog still closes.
        if (onItemsSavedListener != null) {
            onItemsSavedListener.onItemsSaved(dialogId, selectedItems);
        }
        dismiss();
    }

    @Override
    public void exit() {
        dismiss();
    }

    @Override
    public void positiveButtonPressed() {
        // The buttons only forward to the presenter. Single-select saves on a pick, so the
        // presenter shows the positive button only in multi-select.
        getPresenter().positiveButtonPressed();
    }

    @Override
    public void negativeButtonPressed() {
        getPresenter().negativeButtonPressed();
    }

    @Override
    public void clearButtonPressed() {
        // The presenter empties the selection and saves, so the listener receives an empty set.
        getPresenter().clearButtonPressed();
    }
}
