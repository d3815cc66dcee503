// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package fGT;

import org.eclipse.swt.graphics.Image;

public interface ILogueable
{
	Image getLogo(int tipo);
}
