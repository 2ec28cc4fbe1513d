/*
 * Computes the rectangles for a frame layout: given a layout code, a total size and a gap, it
 * returns one {width, height, x, y} row per frame. displayFrame stores the size and gap in fields,
 * then dispatches on the code to one private layout method. That method first shrinks the stored
 * size by the gap and then derives every rectangle from it, so the fields must be set before any
 * layout method reads them. Heights and y offsets come from the same width value as widths and x
 * offsets, so every layout fills a width-by-width square. For every listed code the tens digit
 * equals the number of rows returned, and unknown codes fall back to code 21.
 */
package app.solretix.smallframe;

public class GetFrameAttr {
	/**
	 * Side length of the square area. displayFrame sets it, and then the chosen layout method
	 * reduces it by frameWidth, so after a call it holds the reduced value rather than the
	 * argument that was passed in.
	 */
	int  width;
	/**
	 * Gap left around every frame; it serves both as the outer margin and as the space between
	 * neighbouring frames.
	 */
	int frameWidth;
	/**
	 * Result of the most recent layout call for every code except 71, which builds its array
	 * without storing it here. Each layout method assigns a new array, so an array returned
	 * earlier isn't changed by later calls.
	 */
	private int[][] attr;
	
	/**
	 * Two full-width rows, each half the height: top, then bottom.
	 */
	private int[][] twoFramesLayout21(){
		// Shrinking by the gap once lets each cell use "start + gap" for its offset and "share -
		// gap" for its size, which leaves one gap on every side. With width 600 and gap 10 the
		// reduced width is 590. The top cell is {580, 285, 10, 10} and ends at y 295; the bottom
		// one is {580, 285, 10, 305} and ends at 590, so every gap between and around the cells is
		// 10. Because this mutates the field, only one layout method may run per displayFrame
		// call.
		width -= frameWidth;
		attr = new int[2][];
		
				//	w,h,x,y
		attr[0] = new int[]{width-frameWidth, width/2-frameWidth, frameWidth, frameWidth};

		attr[1] = new int[]{width-frameWidth, width/2-frameWidth, frameWidth, width/2+frameWidth};
				
		return attr;
	}
	
	/**
	 * Two full-height columns, each half the width: left, then right.
	 */
	private int[][] twoFramesLayout22(){
		width -= frameWidth;
		attr = new int[2][];
		
				//	w,h,x,y
		attr[0] = new int[]{width/2-frameWidth, width-frameWidth, frameWidth, frameWidth};

		attr[1] = new int[]{width/2-frameWidth, width-frameWidth, width/2+frameWidth, frameWidth};
				
		return attr;
	}
	
	/**
	 * Two full-height columns: a left one a third wide and a right one two thirds wide. Integer
	 * division truncates before the multiply. With reduced width 590, width/3 is 196 and width/3*2
	 * is 392, so the right cell is {382, 580, 206, 10} and ends at 588, leaving a margin of 12
	 * rather than 10 on that side.
	 */
	private int[][] twoFramesLayout23(){
		width -= frameWidth;
		attr = new int[2][];
		
				//	w,h,x,y
		attr[0] = new int[]{width/3-frameWidth, width-frameWidth, frameWidth, frameWidth};

		attr[1] = new int[]{width/3*2-frameWidth, width-frameWidth, width/3+frameWidth, frameWidth};
				
		return attr;
	}

	/**
	 * Mirror of code 23: a two-thirds column on the left and a one-third column starting at x
	 * width/3*2 + gap.
	 */
	private int[][] twoFramesLayout24(){
		width -= frameWidth;
		attr = new int[2][];
		
				//	w,h,x,y
		attr[0] = new int[]{width/3*2-frameWidth, width-frameWidth, frameWidth, frameWidth};

		attr[1] = new int[]{width/3-frameWidth, width-frameWidth, width/3*2+frameWidth, frameWidth};
				
		return attr;
	}
	
	/**
	 * Two full-width rows: a top row a third tall and a bottom row two thirds tall.
	 */
	private int[][] twoFramesLayout25(){
		width -= frameWidth;
		attr = new int[2][];
		
				//	w,h,x,y
		attr[0] = new int[]{width-frameWidth, width/3-frameWidth, frameWidth, frameWidth};

		attr[1] = new int[]{width-frameWidth, width/3*2-frameWidth, frameWidth, width/3+frameWidth};
				
		return attr;
	}
	
	/**
	 * Two full-width rows: top two thirds, bottom one third.
	 */
	private int[][] twoFramesLayout26(){
		width -= frameWidth;
		attr = new int[2][];
		
				//	w,h,x,y
		attr[0] = new int[]{width-frameWidth, width/3*2-frameWidth, frameWidth, frameWidth};

		attr[1] = new int[]{width-frameWidth, width/3-frameWidth, frameWidth, width/3*2+frameWidth};
				
		return attr;
	}
	
	/**
	 * A full-width top half over a bottom half split into two quarter cells, left then right.
	 */
	private int[][] threeFramesLayout31(){
		width -= frameWidth;
		attr = new int[3][];
		
				//	w,h,x,y
		attr[0] = new int[]{width-frameWidth, width/2-frameWidth, frameWidth, frameWidth};

		attr[1] = new int[]{width/2-frameWidth, width/2-frameWidth, frameWidth, width/2+frameWidth};
		
		attr[2] = new int[]{width/2-frameWidth, width/2-frameWidth, width/2+frameWidth, width/2+frameWidth};
				
		return attr;
	}

	/**
	 * Two quarter cells across the top half, then a full-width bottom half.
	 */
	private int[][] threeFramesLayout32(){
		width -= frameWidth;
		attr = new int[3][];
		
				//	w,h,x,y
		attr[0] = new int[]{width/2-frameWidth, width/2-frameWidth, frameWidth, frameWidth};

		attr[1] = new int[]{width/2-frameWidth, width/2-frameWidth, width/2+frameWidth, frameWidth};
		
		attr[2] = new int[]{width-frameWidth, width/2-frameWidth, frameWidth, width/2+frameWidth};
				
		return attr;
	}
	
	/**
	 * The left half holds two stacked quarter cells, top then bottom; the third frame is the
	 * full-height right half.
	 */
	private int[][] threeFramesLayout33(){
		width -= frameWidth;
		attr = new int[3][];
		
				//	w,h,x,y
		attr[0] = new int[]{width/2-frameWidth, width/2-frameWidth, frameWidth, frameWidth};

		attr[1] = new int[]{width/2-frameWidth, width/2-frameWidth, frameWidth, width/2+frameWidth};
		
		attr[2] = new int[]{width/2-frameWidth, width-frameWidth, width/2+frameWidth, frameWidth};
				
		return attr;
	}
	
	/**
	 * The full-height left half comes first, then the right half split into two stacked quarter
	 * cells.
	 */
	private int[][] threeFramesLayout34(){
		width -= frameWidth;
		attr = new int[3][];
		
				//	w,h,x,y
		attr[0] = new int[]{width/2-frameWidth, width-frameWidth, frameWidth, frameWidth};

		attr[1] = new int[]{width/2-frameWidth, width/2-frameWidth, width/2+frameWidth, frameWidth};
		
		attr[2] = new int[]{width/2-frameWidth, width/2-frameWidth, width/2+frameWidth, width/2+frameWidth};
				
		return attr;
	}
	
	/**
	 * Three full-width rows, each a third tall, listed top to bottom.
	 */
	private int[][] threeFramesLayout35(){
		width -= frameWidth;
		attr = new int[3][];
		
				//	w,h,x,y
		attr[0] = new int[]{width-frameWidth, width/3-frameWidth, frameWidth, frameWidth};

		attr[1] = new int[]{width-frameWidth, width/3-frameWidth, frameWidth, width/3+frameWidth};
		
		attr[2] = new int[]{width-frameWidth, width/3-frameWidth, frameWidth, width/3*2+frameWidth};
				
		return attr;
	}
	
	/**
	 * Three full-height columns, each a third wide, listed left to right.
	 */
	private int[][] threeFramesLayout36(){
		width -= frameWidth;
		attr = new int[3][];
		
				//	w,h,x,y
		attr[0] = new int[]{width/3-frameWidth, width-frameWidth, frameWidth, frameWidth};

		attr[1] = new int[]{width/3-frameWidth, width-frameWidth, width/3+frameWidth, frameWidth};
		
		attr[2] = new int[]{width/3-frameWidth, width-frameWidth, width/3*2+frameWidth, frameWidth};
				
		return attr;
	}
	
	/**
	 * Two-by-two grid of quarter cells in reading order: top-left, top-right, bottom-left,
	 * bottom-right.
	 */
	private int[][] fourFramesLayout41(){
		width -= frameWidth;
		attr = new int[4][];
		
				//	w,h,x,y
		attr[0] = new int[]{width/2-frameWidth, width/2-frameWidth, frameWidth, frameWidth};

		attr[1] = new int[]{width/2-frameWidth, width/2-frameWidth, width/2+frameWidth, frameWidth};
		
		attr[2] = new int[]{width/2-frameWidth, width/2-frameWidth, frameWidth, width/2+frameWidth};
		
		attr[3] = new int[]{width/2-frameWidth, width/2-frameWidth, width/2+frameWidth, width/2+frameWidth};
				
		return attr;
	}
	
	/**
	 * A top band a third tall split into two halves, then two full-width rows each a third tall.
	 */
	private int[][] fourFramesLayout42(){
		width -= frameWidth;
		attr = new int[4][];
		
				//	w,h,x,y
		attr[0] = new int[]{width/2-frameWidth, width/3-frameWidth, frameWidth, frameWidth};

		attr[1] = new int[]{width/2-frameWidth, width/3-frameWidth, width/2+frameWidth, frameWidth};
		
		attr[2] = new int[]{width-frameWidth, width/3-frameWidth, frameWidth, width/3+frameWidth};
		
		attr[3] = new int[]{width-frameWidth, width/3-frameWidth, frameWidth, width/3*2+frameWidth};
				
		return attr;
	}
	
	/**
	 * The full-height left half, then the right half cut into three stacked cells, each a third
	 * tall.
	 */
	private int[][] fourFramesLayout43(){
		width -= frameWidth;
		attr = new int[4][];
		
				//	w,h,x,y
		attr[0] = new int[]{width/2-frameWidth, width-frameWidth, frameWidth, frameWidth};

		attr[1] = new int[]{width/2-frameWidth, width/3-frameWidth, width/2+frameWidth, frameWidth};
		
		attr[2] = new int[]{width/2-frameWidth, width/3-frameWidth, width/2+frameWidth, width/3+frameWidth};
		
		attr[3] = new int[]{width/2-frameWidth, width/3-frameWidth, width/2+frameWidth, width/3*2+frameWidth};
				
		return attr;
	}

	/**
	 * The left half is cut into three stacked third-height cells, listed top to bottom; the
	 * full-height right half is the last frame.
	 */
	private int[][] fourFramesLayout44(){
		width -= frameWidth;
		attr = new int[4][];
		
				//	w,h,x,y
		attr[0] = new int[]{width/2-frameWidth, width/3-frameWidth, frameWidth, frameWidth};

		attr[1] = new int[]{width/2-frameWidth, width/3-frameWidth, frameWidth, width/3+frameWidth};
		
		attr[2] = new int[]{width/2-frameWidth, width/3-frameWidth, frameWidth, width/3*2+frameWidth};
		
		attr[3] = new int[]{width/2-frameWidth, width-frameWidth, width/2+frameWidth, frameWidth};
				
		return attr;
	}
	
	/**
	 * Four full-width rows, each a quarter tall. Sizes aren't clamped, so a small width against
	 * the gap drives width/4 - gap to zero or below. For example, width 50 and gap 10 give 40/4 -
	 * 10 = 0.
	 */
	private int[][] fourFramesLayout45(){
		width -= frameWidth;
		attr = new int[4][];
		
				//	w,h,x,y
		attr[0] = new int[]{width-frameWidth, width/4-frameWidth, frameWidth, frameWidth};

		attr[1] = new int[]{width-frameWidth, width/4-frameWidth, frameWidth, width/4+frameWidth};
		
		attr[2] = new int[]{width-frameWidth, width/4-frameWidth, frameWidth, width/4*2+frameWidth};
		
		attr[3] = new int[]{width-frameWidth, width/4-frameWidth, frameWidth, width/4*3+frameWidth};
				
		return attr;
	}
	
	/**
	 * Four full-height columns, each a quarter wide, listed left to right.
	 */
	private int[][] fourFramesLayout46(){
		width -= frameWidth;
		attr = new int[4][];
		
				//	w,h,x,y
		attr[0] = new int[]{width/4-frameWidth, width-frameWidth, frameWidth, frameWidth};

		attr[1] = new int[]{width/4-frameWidth, width-frameWidth, width/4+frameWidth, frameWidth};
		
		attr[2] = new int[]{width/4-frameWidth, width-frameWidth, width/4*2+frameWidth, frameWidth};
		
		attr[3] = new int[]{width/4-frameWidth, width-frameWidth, width/4*3+frameWidth, frameWidth};
				
		return attr;
	}

	/**
	 * Three columns a third wide: a full-height left one, a middle one split into top and bottom
	 * halves, and a full-height right one. Frames run left, middle-top, middle-bottom, right.
	 */
	private int[][] fourFramesLayout47(){
		width -= frameWidth;
		attr = new int[4][];
		
				//	w,h,x,y
		attr[0] = new int[]{width/3-frameWidth, width-frameWidth, frameWidth, frameWidth};

		attr[1] = new int[]{width/3-frameWidth, width/2-frameWidth, width/3+frameWidth, frameWidth};
		
		attr[2] = new int[]{width/3-frameWidth, width/2-frameWidth, width/3+frameWidth, width/2+frameWidth};
		
		attr[3] = new int[]{width/3-frameWidth, width-frameWidth, width/3*2+frameWidth, frameWidth};
				
		return attr;
	}

	/**
	 * A top-left cell half wide and two thirds tall sits beside two stacked third-height cells on
	 * the right half. Below them is a full-width bottom row a third tall.
	 */
	private int[][] fourFramesLayout48(){
		width -= frameWidth;
		attr = new int[4][];
		
				//	w,h,x,y
		attr[0] = new int[]{width/2-frameWidth, width/3*2-frameWidth, frameWidth, frameWidth};

		attr[1] = new int[]{width/2-frameWidth, width/3-frameWidth, width/2+frameWidth, frameWidth};
		
		attr[2] = new int[]{width/2-frameWidth, width/3-frameWidth, width/2+frameWidth, width/3+frameWidth};
		
		attr[3] = new int[]{width-frameWidth, width/3-frameWidth, frameWidth, width/3*2+frameWidth};
				
		return attr;
	}
	
	/**
	 * A large two-thirds square sits at the top right. The left third column holds a small square
	 * over a two-thirds-tall cell, and two small squares sit under the large one. Order: left-top,
	 * left-tall, large square, bottom-middle, bottom-right.
	 */
	private int[][] fiveFramesLayout51(){
		width -= frameWidth;
		attr = new int[5][];
		
				//	w,h,x,y
		attr[0] = new int[]{width/3-frameWidth, width/3-frameWidth, frameWidth, frameWidth};

		attr[1] = new int[]{width/3-frameWidth, width/3*2-frameWidth, frameWidth, width/3+frameWidth};
		
		attr[2] = new int[]{width/3*2-frameWidth, width/3*2-frameWidth, width/3+frameWidth, frameWidth};
		
		attr[3] = new int[]{width/3-frameWidth, width/3-frameWidth, width/3+frameWidth, width/3*2+frameWidth};
		
		attr[4] = new int[]{width/3-frameWidth, width/3-frameWidth, width/3*2+frameWidth, width/3*2+frameWidth};
				
		return attr;
	}

	/**
	 * The top half is split into three third-wide cells and the bottom half into two halves.
	 */
	private int[][] fiveFramesLayout52(){
		width -= frameWidth;
		attr = new int[5][];
		
				//	w,h,x,y
		attr[0] = new int[]{width/3-frameWidth, width/2-frameWidth, frameWidth, frameWidth};

		attr[1] = new int[]{width/3-frameWidth, width/2-frameWidth, width/3+frameWidth, frameWidth};
		
		attr[2] = new int[]{width/3-frameWidth, width/2-frameWidth, width/3*2+frameWidth, frameWidth};
		
		attr[3] = new int[]{width/2-frameWidth, width/2-frameWidth, frameWidth, width/2+frameWidth};
		
		attr[4] = new int[]{width/2-frameWidth, width/2-frameWidth, width/2+frameWidth, width/2+frameWidth};
				
		return attr;
	}
	
	/**
	 * The top half is split into two halves and the bottom half into three third-wide cells.
	 */
	private int[][] fiveFramesLayout53(){
		width -= frameWidth;
		attr = new int[5][];
		
				//	w,h,x,y
		attr[0] = new int[]{width/2-frameWidth, width/2-frameWidth, frameWidth, frameWidth};

		attr[1] = new int[]{width/2-frameWidth, width/2-frameWidth, width/2+frameWidth, frameWidth};
		
		attr[2] = new int[]{width/3-frameWidth, width/2-frameWidth, frameWidth, width/2+frameWidth};
		
		attr[3] = new int[]{width/3-frameWidth, width/2-frameWidth, width/3+frameWidth, width/2+frameWidth};
		
		attr[4] = new int[]{width/3-frameWidth, width/2-frameWidth, width/3*2+frameWidth, width/2+frameWidth};
				
		return attr;
	}
	
	/**
	 * The left half is cut into three stacked third-height cells and the right half into two
	 * stacked halves; the left column is listed first.
	 */
	private int[][] fiveFramesLayout54(){
		width -= frameWidth;
		attr = new int[5][];
		
				//	w,h,x,y
		attr[0] = new int[]{width/2-frameWidth, width/3-frameWidth, frameWidth, frameWidth};

		attr[1] = new int[]{width/2-frameWidth, width/3-frameWidth, frameWidth, width/3+frameWidth};
		
		attr[2] = new int[]{width/2-frameWidth, width/3-frameWidth, frameWidth, width/3*2+frameWidth};
		
		attr[3] = new int[]{width/2-frameWidth, width/2-frameWidth, width/2+frameWidth, frameWidth};
		
		attr[4] = new int[]{width/2-frameWidth, width/2-frameWidth, width/2+frameWidth, width/2+frameWidth};
				
		return attr;
	}

	/**
	 * Three columns: the outer two each hold two stacked half-height cells and the middle one is
	 * full height. Order is left-top, left-bottom, middle, right-top, right-bottom.
	 */
	private int[][] fiveFramesLayout55(){
		width -= frameWidth;
		attr = new int[5][];
		
				//	w,h,x,y
		attr[0] = new int[]{width/3-frameWidth, width/2-frameWidth, frameWidth, frameWidth};

		attr[1] = new int[]{width/3-frameWidth, width/2-frameWidth, frameWidth, width/2+frameWidth};
		
		attr[2] = new int[]{width/3-frameWidth, width-frameWidth, width/3+frameWidth, frameWidth};
		
		attr[3] = new int[]{width/3-frameWidth, width/2-frameWidth, width/3*2+frameWidth, frameWidth};
		
		attr[4] = new int[]{width/3-frameWidth, width/2-frameWidth, width/3*2+frameWidth, width/2+frameWidth};
				
		return attr;
	}
	
	/**
	 * Three rows, each a third tall: two halves, one full-width cell, two halves.
	 */
	private int[][] fiveFramesLayout56(){
		width -= frameWidth;
		attr = new int[5][];
		
				//	w,h,x,y
		attr[0] = new int[]{width/2-frameWidth, width/3-frameWidth, frameWidth, frameWidth};

		attr[1] = new int[]{width/2-frameWidth, width/3-frameWidth, width/2+frameWidth, frameWidth};
		
		attr[2] = new int[]{width-frameWidth, width/3-frameWidth, frameWidth, width/3+frameWidth};
		
		attr[3] = new int[]{width/2-frameWidth, width/3-frameWidth, frameWidth, width/3*2+frameWidth};
		
		attr[4] = new int[]{width/2-frameWidth, width/3-frameWidth, width/2+frameWidth, width/3*2+frameWidth};
				
		return attr;
	}
	
	/**
	 * Two rows of two halves, each row a third tall, over a full-width bottom row.
	 */
	private int[][] fiveFramesLayout57(){
		width -= frameWidth;
		attr = new int[5][];
		
				//	w,h,x,y
		attr[0] = new int[]{width/2-frameWidth, width/3-frameWidth, frameWidth, frameWidth};

		attr[1] = new int[]{width/2-frameWidth, width/3-frameWidth, width/2+frameWidth, frameWidth};
		
		attr[2] = new int[]{width/2-frameWidth, width/3-frameWidth, frameWidth, width/3+frameWidth};
		
		attr[3] = new int[]{width/2-frameWidth, width/3-frameWidth, width/2+frameWidth, width/3+frameWidth};
		
		attr[4] = new int[]{width-frameWidth, width/3-frameWidth, frameWidth, width/3*2+frameWidth};
				
		return attr;
	}
	
	/**
	 * A full-width top row over two rows of two halves; every row is a third tall.
	 */
	private int[][] fiveFramesLayout58(){
		width -= frameWidth;
		attr = new int[5][];
		
				//	w,h,x,y
		attr[0] = new int[]{width-frameWidth, width/3-frameWidth, frameWidth, frameWidth};

		attr[1] = new int[]{width/2-frameWidth, width/3-frameWidth, frameWidth, width/3+frameWidth};
		
		attr[2] = new int[]{width/2-frameWidth, width/3-frameWidth, width/2+frameWidth, width/3+frameWidth};
		
		attr[3] = new int[]{width/2-frameWidth, width/3-frameWidth, frameWidth, width/3*2+frameWidth};
		
		attr[4] = new int[]{width/2-frameWidth, width/3-frameWidth, width/2+frameWidth, width/3*2+frameWidth};
				
		return attr;
	}
	
	/**
	 * A two-thirds square at the top left has two small squares stacked at its right. Below is a
	 * row made of a small square and a two-thirds-wide cell.
	 */
	private int[][] fiveFramesLayout59(){
		width -= frameWidth;
		attr = new int[5][];
		
				//	w,h,x,y
		attr[0] = new int[]{width/3*2-frameWidth, width/3*2-frameWidth, frameWidth, frameWidth};

		attr[1] = new int[]{width/3-frameWidth, width/3-frameWidth, width/3*2+frameWidth, frameWidth};
		
		attr[2] = new int[]{width/3-frameWidth, width/3-frameWidth, width/3*2+frameWidth, width/3+frameWidth};
		
		attr[3] = new int[]{width/3-frameWidth, width/3-frameWidth, frameWidth, width/3*2+frameWidth};
		
		attr[4] = new int[]{width/3*2-frameWidth, width/3-frameWidth, width/3+frameWidth, width/3*2+frameWidth};
				
		return attr;
	}
	
	/**
	 * Three-by-two grid: three third-wide cells across the top half, then three across the bottom
	 * half, each row left to right.
	 */
	private int[][] sixFramesLayout61(){
		width -= frameWidth;
		attr = new int[6][];
		
				//	w,h,x,y
		attr[0] = new int[]{width/3-frameWidth, width/2-frameWidth, frameWidth, frameWidth};

		attr[1] = new int[]{width/3-frameWidth, width/2-frameWidth, width/3+frameWidth, frameWidth};
		
		attr[2] = new int[]{width/3-frameWidth, width/2-frameWidth, width/3*2+frameWidth, frameWidth};
		
		attr[3] = new int[]{width/3-frameWidth, width/2-frameWidth, frameWidth, width/2+frameWidth};
		
		attr[4] = new int[]{width/3-frameWidth, width/2-frameWidth, width/3+frameWidth, width/2+frameWidth};
		
		attr[5] = new int[]{width/3-frameWidth, width/2-frameWidth, width/3*2+frameWidth, width/2+frameWidth};
				
		return attr;
	}

	/**
	 * Three columns a third wide. The left holds a small square over a two-thirds-tall cell, the
	 * middle holds two halves, and the right holds a two-thirds-tall cell over a small square.
	 * Each column is listed top to bottom before the next.
	 */
	private int[][] sixFramesLayout62(){
		width -= frameWidth;
		attr = new int[6][];
		
				//	w,h,x,y
		attr[0] = new int[]{width/3-frameWidth, width/3-frameWidth, frameWidth, frameWidth};

		attr[1] = new int[]{width/3-frameWidth, width/3*2-frameWidth, frameWidth, width/3+frameWidth};
		
		attr[2] = new int[]{width/3-frameWidth, width/2-frameWidth, width/3+frameWidth, frameWidth};
		
		attr[3] = new int[]{width/3-frameWidth, width/2-frameWidth, width/3+frameWidth, width/2+frameWidth};
		
		attr[4] = new int[]{width/3-frameWidth, width/3*2-frameWidth, width/3*2+frameWidth, frameWidth};
		
		attr[5] = new int[]{width/3-frameWidth, width/3-frameWidth, width/3*2+frameWidth, width/3*2+frameWidth};
				
		return attr;
	}
	
	/**
	 * Like code 62 with the outer columns flipped: the left has the tall cell on top and the right
	 * has the small square on top.
	 */
	private int[][] sixFramesLayout63(){
		width -= frameWidth;
		attr = new int[6][];
		
				//	w,h,x,y
		attr[0] = new int[]{width/3-frameWidth, width/3*2-frameWidth, frameWidth, frameWidth};

		attr[1] = new int[]{width/3-frameWidth, width/3-frameWidth, frameWidth, width/3*2+frameWidth};
		
		attr[2] = new int[]{width/3-frameWidth, width/2-frameWidth, width/3+frameWidth, frameWidth};
		
		attr[3] = new int[]{width/3-frameWidth, width/2-frameWidth, width/3+frameWidth, width/2+frameWidth};
		
		attr[4] = new int[]{width/3-frameWidth, width/3-frameWidth, width/3*2+frameWidth, frameWidth};
		
		attr[5] = new int[]{width/3-frameWidth, width/3*2-frameWidth, width/3*2+frameWidth, width/3+frameWidth};
				
		return attr;
	}
	
	/**
	 * Two half-width columns, each cut into three third-height cells; the whole left column comes
	 * before the right one.
	 */
	private int[][] sixFramesLayout64(){
		width -= frameWidth;
		attr = new int[6][];
		
				//	w,h,x,y
		attr[0] = new int[]{width/2-frameWidth, width/3-frameWidth, frameWidth, frameWidth};

		attr[1] = new int[]{width/2-frameWidth, width/3-frameWidth, frameWidth, width/3+frameWidth};
		
		attr[2] = new int[]{width/2-frameWidth, width/3-frameWidth, frameWidth, width/3*2+frameWidth};
		
		attr[3] = new int[]{width/2-frameWidth, width/3-frameWidth, width/2+frameWidth, frameWidth};
		
		attr[4] = new int[]{width/2-frameWidth, width/3-frameWidth, width/2+frameWidth, width/3+frameWidth};
		
		attr[5] = new int[]{width/2-frameWidth, width/3-frameWidth, width/2+frameWidth, width/3*2+frameWidth};
				
		return attr;
	}
	
	/**
	 * Three rows a third tall whose split point moves. The left cells are a third, a half and two
	 * thirds wide, and the right cells fill the rest. The three left cells are listed top to
	 * bottom, then the three right cells.
	 */
	private int[][] sixFramesLayout65(){
		width -= frameWidth;
		attr = new int[6][];
		
				//	w,h,x,y
		attr[0] = new int[]{width/3-frameWidth, width/3-frameWidth, frameWidth, frameWidth};

		attr[1] = new int[]{width/2-frameWidth, width/3-frameWidth, frameWidth, width/3+frameWidth};
		
		attr[2] = new int[]{width/3*2-frameWidth, width/3-frameWidth, frameWidth, width/3*2+frameWidth};
		
		attr[3] = new int[]{width/3*2-frameWidth, width/3-frameWidth, width/3+frameWidth, frameWidth};
		
		attr[4] = new int[]{width/2-frameWidth, width/3-frameWidth, width/2+frameWidth, width/3+frameWidth};
		
		attr[5] = new int[]{width/3-frameWidth, width/3-frameWidth, width/3*2+frameWidth, width/3*2+frameWidth};
				
		return attr;
	}
	
	/**
	 * Mirror of code 65: the left cells are two thirds, a half and a third wide from top to
	 * bottom, and the right cells fill the rest. The left cells come first.
	 */
	private int[][] sixFramesLayout66(){
		width -= frameWidth;
		attr = new int[6][];
		
				//	w,h,x,y
		attr[0] = new int[]{width/3*2-frameWidth, width/3-frameWidth, frameWidth, frameWidth};

		attr[1] = new int[]{width/2-frameWidth, width/3-frameWidth, frameWidth, width/3+frameWidth};
		
		attr[2] = new int[]{width/3-frameWidth, width/3-frameWidth, frameWidth, width/3*2+frameWidth};
		
		attr[3] = new int[]{width/3-frameWidth, width/3-frameWidth, width/3*2+frameWidth, frameWidth};
		
		attr[4] = new int[]{width/2-frameWidth, width/3-frameWidth, width/2+frameWidth, width/3+frameWidth};
		
		attr[5] = new int[]{width/3*2-frameWidth, width/3-frameWidth, width/3+frameWidth, width/3*2+frameWidth};
				
		return attr;
	}
	
	/**
	 * A row of three small squares, then a full-width middle row a third tall, then another row of
	 * three squares. Unlike the other layouts, this one returns a new array without storing it in
	 * attr, so attr keeps the previous result.
	 */
	private int[][] sevenFramesLayout71(){
		width -= frameWidth;
		
				//	w,h,x,y
		return new int[][]{ {width/3-frameWidth, width/3-frameWidth, frameWidth, frameWidth},
		{width/3-frameWidth, width/3-frameWidth, width/3+frameWidth, frameWidth},
		{width/3-frameWidth, width/3-frameWidth, width/3*2+frameWidth, frameWidth},
		{width-frameWidth, width/3-frameWidth, frameWidth, width/3+frameWidth},
		{width/3-frameWidth, width/3-frameWidth, frameWidth, width/3*2+frameWidth},
		{width/3-frameWidth, width/3-frameWidth, width/3+frameWidth, width/3*2+frameWidth},
		{width/3-frameWidth, width/3-frameWidth, width/3*2+frameWidth, width/3*2+frameWidth}};
	}
	
	
	/**
	 * Entry point: stores the size and gap, then returns the frames for the given code. Each call
	 * resets width before the layout method shrinks it, so repeated calls with the same arguments
	 * give the same rectangles.
	 */
	public int[][] displayFrame(int layout, int width, int pwidth){
		// This must come before the switch, because every layout method reduces this field by
		// frameWidth and reads it afterward.
		this.width= width;
		frameWidth = pwidth;
		
		// Codes are two digits: the tens digit is the frame count (2 to 7) and the units digit
		// picks the arrangement. Codes such as 27, 37, 49 or 60 have no case of their own.
		switch (layout) {
		case 21:
			return twoFramesLayout21();
			
		case 22:
			return twoFramesLayout22();
			
		case 23:
			return twoFramesLayout23();
			
		case 24:
			return twoFramesLayout24();
			
		case 25:
			return twoFramesLayout25();
							
		case 26:
			return twoFramesLayout26();
											
		case 31:
			return threeFramesLayout31();
							
		case 32:
			return threeFramesLayout32();
			
		case 33:
			return threeFramesLayout33();
			
		case 34:
			return threeFramesLayout34();
			
		case 35:
			return threeFramesLayout35();
			
		case 36:
			return threeFramesLayout36();		
							
		case 41:
			return fourFramesLayout41();
			
		case 42:
			return fourFramesLayout42();
			
		case 43:
			return fourFramesLayout43();
			
		case 44:
			return fourFramesLayout44();
							
		case 45:
			return fourFramesLayout45();
			
		case 46:
			return fourFramesLayout46();
			
		case 47:
			return fourFramesLayout47();
			
		case 48:
			return fourFramesLayout48();	
							
		case 51:
			return fiveFramesLayout51();
			
		case 52:
			return fiveFramesLayout52();	
							
		case 53:
			return fiveFramesLayout53();	
								
		case 54:
			return fiveFramesLayout54();		
							
		case 55:
			return fiveFramesLayout55();
			
		case 56:
			return fiveFramesLayout56();	
							
		case 57:
			return fiveFramesLayout57();	
							
		case 58:
			return fiveFramesLayout58();
			
		case 59:
			return fiveFramesLayout59();
			
		case 61:
			return sixFramesLayout61();
							
		case 62:
			return sixFramesLayout62();
							
		case 63:
			return sixFramesLayout63();	
							
		case 64:
			return sixFramesLayout64();	
							
		case 65:
			return sixFramesLayout65();
							
		case 66:
			return sixFramesLayout66(); 	
			
		case 71:
			return sevenFramesLayout71();
		// Any unlisted code, including 0 or a negative value, falls back to the two-row layout of
		// code 21 rather than failing.
		default:
			return twoFramesLayout21();
		}
	}
}
