// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package fGrafico;

public interface IDibujante
{
	default boolean isRellenado()
	{
		return false;
	}

	default boolean isDegradado()
	{
		return false;
	}

	default boolean isCortoneado()
	{
		return false;
	}

}
