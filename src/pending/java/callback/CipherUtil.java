/*
 * Implements ResultCallback as a no-op: it ignores every result and error, reports itself
 * disabled, and discards any listener given to it.
 */
package callback;

import checks.NullSafety;

import reference.ValueReference;

import androidx.annotation.Nullable;

@NullSafety( NullSafety.Mode.STRICT )
public class CipherUtil implements ResultCallback
{

	@Override
	public void onResult( ValueReference<Object> result, @Nullable Throwable error )
	{

	}

	@Override
	public boolean isEnabled()
	{
		return false;
	}

	@Override
	public void setListener(@Nullable ResultCallback.Listener listener)
	{

	}
}
