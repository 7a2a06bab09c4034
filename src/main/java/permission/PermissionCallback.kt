package permission

/**
 * The outcome of a permission request: the permissions granted (all of them or some), and those
 * denied, with whether the user chose not to be asked again.
 */
interface PermissionCallback {

    fun onGranted(permissions: List<String>, allGranted: Boolean)

    fun onDenied(permissions: List<String>, never: Boolean) {}
}
