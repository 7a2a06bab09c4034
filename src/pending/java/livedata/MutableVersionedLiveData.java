package livedata;

public class MutableVersionedLiveData<T> extends VersionedLiveData<T>
{

	public MutableVersionedLiveData()
	{

	}

	public MutableVersionedLiveData( T initialValue )
	{
		super( initialValue );
	}

	@Override
	public void o( T value )
	{
		super.o( value );
	}

	@Override
	public void r( T value )
	{
		super.r( value );
	}

	/**
	 * Only nullAllowed is configurable; the built instance starts with no initial value and
	 * version NO_VERSION.
	 */
	public static class Builder<T>
	{

		public boolean nullAllowed;

		public Builder<T> setNullAllowed( boolean nullAllowed )
		{
			this.nullAllowed = nullAllowed;
			return this;
		}

		public MutableVersionedLiveData<T> build()
		{
			// Uses the no-argument constructor, so observers see only values set after they
			// register.
			MutableVersionedLiveData<T> lvd = new MutableVersionedLiveData<>();
			lvd.nullAllowed = nullAllowed;
			return lvd;
		}
	}
}
