package com.selrolia.coverflowview;

public final class R
{

	public static final class styleable
	{
		public static final int CoverFlowView_visibleViews = 0;

		public static final int CoverFlowView_coverflowGravity = 1;

		public static final int CoverFlowView_coverflowLayoutMode = 2;

		public static final int[] CoverFlowView = new int[] {
			0x7f0100cf,
			0x7f0100d0,
			0x7f0100d1};
	}

	public static final class string
	{
		public static final int app_name = 0x7f080075;
	}

	public static final class id
	{
		public static final int bottom = 0x7f0e003d;

		public static final int center_vertical = 0x7f0e003e;

		public static final int match_parent = 0x7f0e0040;

		public static final int top = 0x7f0e003f;

		public static final int wrap_content = 0x7f0e002b;
	}

	public static final class attr
	{
		public static final int coverflowGravity = 0x7f0100d0;

		public static final int coverflowLayoutMode = 0x7f0100d1;

		public static final int visibleViews = 0x7f0100cf;
	}
}
