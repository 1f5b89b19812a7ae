package app.conversation;

import androidx.fragment.app.Fragment;

/**
 * The conversation list. needReload tells it to reload its list when it shows again; the chat
 * screen clears it on opening.
 */
public class ConversationListFragment extends Fragment {

    public static boolean needReload;
}
