package com.torvenix.pellanix.appcenter.ui.fragment

import androidx.fragment.app.Fragment

/** Page 1 (preview mode) of BmHotIpCollectionActivity. Its host only creates it; what the page holds stands nowhere in the tree. */
class HotIpPreviewFragment : Fragment()
