package app.conversation;

import androidx.fragment.app.Fragment;

/**
 * The conversation list. The chat screen clears needReload on opening.
 */
public class ConversationListFragment extends Fragment {

    public static boolean needReload;
}
