/*
 * Exposes setValue and postValue publicly on versioned LiveData. Updates go through the parent's
 * setValue, which advances the version. Builder makes an empty instance with no initial value.
 */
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
	public void postValue( T value )
	{
		super.postValue( value );
	}

	@Override
	public void setValue( T value )
	{
		super.setValue( value );
	}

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
			MutableVersionedLiveData<T> lvd = new MutableVersionedLiveData<>();
			// nullAllowed defaults to false, so observers of a built instance skip null values
			// unless this is set.
			lvd.nullAllowed = nullAllowed;
			return lvd;
		}
	}
}
