/*
 * Contract for a receiver of a result or error that reports whether it is enabled and accepts an
 * optional listener with the same result signature.
 */
package callback;

import reference.ValueReference;

import androidx.annotation.Nullable;

public interface ResultCallback
{

	void onResult( ValueReference<Object> result, @Nullable Throwable error );

	boolean isEnabled();

	void setListener( @Nullable Listener listener );

	interface Listener
	{

		void onResult( ValueReference<Object> result, @Nullable Throwable error );

	}
}
