package livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import androidx.annotation.NonNull;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * This is {@link androidx.lifecycle.LiveData} that holds a version number associated with each
 * new published value. Changes in the version could be used to avoid notifying
 * observers about previously published values
 * (e.g. if the observer was inactive most of the time).
 */
public class VersionedLiveData<T> extends LiveData<T>
{

	/**
	 * Starting version; any observer wrapped at this version sees every value published later.
	 */
	public static final int NO_VERSION = -1;
	public final AtomicInteger version = new AtomicInteger( NO_VERSION );
	public boolean nullAllowed;

	public VersionedLiveData()
	{
	}

	public VersionedLiveData( T initialValue )
	{
		super( initialValue );
	}

	public static AtomicInteger getVersion( VersionedLiveData liveData )
	{
		return liveData.version;
	}

	@Override
	public void observe(
			@NonNull LifecycleOwner owner,
			@NonNull Observer<? super T> observer
	)
	{
		// Capture the current version so that a value already held when observing is not
		// delivered; only later setValue calls pass the check.
		int v = version.get();
		super.observe( owner, wrapObserver( observer, v ) );
	}

	@Override
	public void observeForever( @NonNull Observer<? super T> observer )
	{
		int v = version.get();
		super.observeForever( wrapObserver( observer, v ) );
	}

	@Override
	public void removeObserver( @NonNull Observer<? super T> observer )
	{
		// wrappers compare equal by their inner observer, so a plain observer is wrapped to match its registration
		if ( observer.getClass().isAssignableFrom( VersionedObserver.class ) )
		{
			super.removeObserver( observer );
		}
		else
		{
			// The version given here does not matter, because equality ignores it.
			super.removeObserver( wrapObserver( observer, NO_VERSION ) );
		}
	}

	@Override
	public void setValue( T value )
	{
		// Increment before publishing, so that the observer's version check already sees the new
		// value. Example: version 2, an observer registered at 2, then setValue brings it to 3 > 2
		// and the value is delivered.
		version.getAndIncrement();
		super.setValue( value );
	}

	public void t()
	{
		// sets null without advancing the version
		super.setValue( null );
	}

	public final VersionedObserver wrapObserver(
			@NonNull Observer<? super T> observer,
			int v
	)
	{
		return new VersionedObserver( observer, v );
	}

	public void observeUnversioned( @NonNull LifecycleOwner owner, @NonNull Observer<T> observer )
	{
		// Registered at NO_VERSION, so the current value is also delivered once any value has been
		// set.
		super.observe( owner, new VersionedObserver( observer, NO_VERSION ) );
	}

	public void observeForeverUnversioned( @NonNull Observer<? super T> observer )
	{
		super.observeForever( new VersionedObserver( observer, NO_VERSION ) );
	}

	public class VersionedObserver implements Observer<T>
	{

		public final Observer<? super T> observer;
		public int version;

		public VersionedObserver( @NonNull Observer<? super T> observer, int version )
		{
			this.observer = observer;
			this.version = version;
		}

		@Override
		public boolean equals( Object o )
		{
			if ( this == o )
			{
				return true;
			}
			// Exact class comparison, so only two wrappers are ever equal, never a wrapper and a
			// plain observer.
			if ( o == null || getClass() != o.getClass() )
			{
				return false;
			}
			VersionedObserver that = (VersionedObserver) o;
			return Objects.equals( observer, that.observer );
		}

		@Override
		public void onChanged( T t )
		{
			// Only values published after this wrapper's captured version get through; t() leaves
			// the version unchanged.
			if ( VersionedLiveData.this.version.get() > this.version )
			{
				// Null values are dropped unless nullAllowed is set.
				if ( t != null || VersionedLiveData.this.nullAllowed )
				{
					this.observer.onChanged( t );
				}
			}
		}

		@Override
		public int hashCode()
		{
			// Hash uses only the inner observer, in agreement with equals.
			return Objects.hash( observer );
		}
	}
}
