/*
 * Lets the user pick predefined tags as a note for the driver, within a budget of 20 characters.
 * presenter.resume loads the tags, which arrive through showTags; that stores them and asks the
 * presenter for the saved words, which come back through showWords and pre-select matching tags.
 * Clicking tags updates the selection, the joined text and the remaining count. The header's right
 * button saves the joined text and closes the activity. list_str, tags and number are state shared
 * by these three paths.
 */
package com.ellaria.gechuan.passenger.module.sendword;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.AuthFragment;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.module.sendword.tag.TagAdapter;
import com.ellaria.gechuan.passenger.module.vo.TagVO;
import com.ellaria.gechuan.view.HeadView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SendWordFragment extends AuthFragment implements SendWordView {
    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.rv_money)
    RecyclerView rvMoney;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_nums)
    TextView tvNums;
    private ServiceType carType;
    private TagAdapter adapter;
    /**
     * Selected tag names in click order; their comma join is the displayed and saved text.
     */
    private List<String> list_str = new ArrayList<>();
    private List<TagVO> tags = new ArrayList<>();
    /**
     * Characters left; only tag name lengths count, not the commas between them.
     */
    private int number = 20;

    private void initTagList() {
        adapter = new TagAdapter(getContext());
        // Three tags per row.
        rvMoney.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvMoney.setAdapter(adapter);
        adapter.setOnItemClickListener((view, holder, item) ->
                onTagClicked(view, holder, item));
        // carType is already set here because onAttach runs before onCreateView.
        if (carType != ServiceType.TAXI) {
            headView.setTitle(getString(R.string.extra_demand));
        }
    }

    private void onTagClicked(int position, View view, TagVO item) {
        // Only selecting is limited. E.g. with 4 left, a 5-character tag is refused with an error,
        // while deselecting is always allowed and gives its length back.
        if (!item.isSelected() && number < item.getTagName().length()) {
            showError(R.string.more_than_length);
            return;
        }
        item.setSelected(!item.isSelected());
        adapter.notifyDataSetChanged();
        if (item.isSelected()) {
            list_str.add(item.getTagName());
            number -= item.getTagName().length();
        } else {
            // remove(Object) drops the first equal name, matching the single entry added on
            // selection.
            list_str.remove(item.getTagName());
            number += item.getTagName().length();
        }
        // E.g. selecting "A" then "BC" shows "A,BC" with 17 left. With nothing selected, the
        // placeholder text shows and the count is back at 20.
        if (!list_str.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list_str.size(); i++) {
                sb.append(list_str.get(i));
                if (i != list_str.size() - 1) {
                    sb.append(",");
                }
            }
            tvContent.setText(sb.toString());
            tvNums.setText(String.format(Locale.CHINA, "%d", number));
        } else {
            tvContent.setText(getString(R.string.sendword_to_driver));
            tvNums.setText(String.format(Locale.CHINA, "%d", number));
        }
    }

    private void onSubmitClicked(View view) {
        // Saves null rather than the placeholder when nothing is selected, then closes the screen
        // right away.
        presenter.saveWord(list_str.isEmpty() ? null : tvContent.getText().toString());
        getActivity().finish();
    }

    /**
     * Callers must use this so that onAttach finds CAR_TYPE in the arguments.
     */
    public static SendWordFragment newInstance(ServiceType carType) {
        Bundle args = new Bundle();
        args.putSerializable("CAR_TYPE", carType);
        SendWordFragment fragment = new SendWordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showWords(String words) {
        // null means no saved words, and the tags then stay as loaded.
        if (words != null) {
            list_str.clear();
            // Rebuilt from scratch so a repeated call does not count the same tags twice.
            number = 20;
            String[] split = words.split(",");
            for (int i = 0; i < split.length; i++) {
                for (int j = 0; j < tags.size(); j++) {
                    // A saved word with no matching tag is skipped and costs nothing from the
                    // budget.
                    if (split[i].equals(tags.get(j).getTagName())) {
                        tags.get(j).setSelected(true);
                        list_str.add(split[i]);
                        number -= tags.get(j).getTagName().length();
                    }
                }
            }
            adapter.replaceAll(tags);
            // Shows the saved string as is, not a rejoin of list_str.
            tvContent.setText(words);
            tvNums.setText(String.format(Locale.CHINA, "%d", number));
        }
    }

    @Override
    public void showTags(List<TagVO> tags) {
        // Stored before loadWords so that showWords matches saved words against this new list.
        this.tags = tags;
        presenter.loadWords();
        adapter.replaceAll(tags);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        DaggerSendWordComponent.Builder builder = DaggerSendWordComponent.builder();
        builder.setAppComponent(Application.getAppComponent());
        builder.setSendWordModule(new SendWordModule(this));

        // Injection sets presenter. It must come before setCarType below, which would otherwise
        // hit a null field.
        builder.build().inject(this);

        // Throws if the arguments are missing, so the fragment has to be made by newInstance.
        carType = (ServiceType) getArguments().getSerializable("CAR_TYPE");
        presenter.setCarType(carType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sendword, container, false);
        // Binding must come before initTagList, which uses rvMoney and headView.
        ButterKnife.bind(this, rootView);
        initTagList();
        View tvRight = headView.findViewById(R.id.tx_head_right);
        tvRight.setOnClickListener(v -> onSubmitClicked(v));
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tag loading starts in onResume through resume(), so it repeats on every resume.
        presenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }


    /**
     * Set by SendWordFragment_MembersInjector during onAttach; null before that.
     */
    SendWordPresenter presenter;
}
