package com.torvenix.pellanix.appcenter.ui.fragment

import androidx.fragment.app.Fragment

/** Page 0 (list mode) of BmAnliCollectionActivity. Its host only creates it; what the page holds stands nowhere in the tree. */
class AnliListFragment : Fragment()
