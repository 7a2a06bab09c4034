package component

/**
 * The list player's components under the names other screens give them.
 */
typealias TitleComponent = TitleView
typealias ErrorComponent = BmErrorView
typealias GestureComponent = BmGestureView
typealias CompleteComponent = CompletionComponent
