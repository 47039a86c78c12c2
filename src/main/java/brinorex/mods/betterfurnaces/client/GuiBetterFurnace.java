/*
 * Client-only furnace screen. The background pass picks a texture by storage upgrade and draws the
 * flame, cook arrow, an energy bar for the IC2 or BC fuel upgrade, and a liquid gauge with
 * overlay. The foreground pass prints titles and, when the mouse is over the energy or liquid
 * area, draws a hand-built tooltip from values held by the furnace and container. Both passes
 * measure from the same centred origin, so the hover rectangles line up with the bars drawn in the
 * background.
 */
package brinorex.mods.betterfurnaces.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import brinorex.mods.betterfurnaces.BetterFurnaces;
import brinorex.mods.betterfurnaces.ContainerBetterFurnace;
import brinorex.mods.betterfurnaces.TileEntityBetterFurnace;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.client.ForgeHooksClient;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import unnamed.amq;
import unnamed.arw;
import unnamed.avf;
import unnamed.bm;
import unnamed.qw;
import unnamed.up;
import unnamed.ur;

@SideOnly(Side.CLIENT)
public class GuiBetterFurnace extends avf
{
	private TileEntityBetterFurnace furnaceInventory;
	/**
	 * Source of the energy, liquid and fuel readings; its furnace field is checked for upgrades on
	 * every frame.
	 */
	private ContainerBetterFurnace container;
	
	public GuiBetterFurnace(qw inventoryPlayer, 
			TileEntityBetterFurnace furnace,
			ContainerBetterFurnace cont)
	{
		super(cont); 
		this.container = cont;
		furnaceInventory = furnace;
	}
	
	@Override
	protected void b(int mouseX, int mouseY)
    {
        super.b(mouseX, mouseY);
        this.l.b(bm.a((new ur(BetterFurnaces.instance.furnaceIdle, 1, furnaceInventory.p())).a() + ".name"), 60, 6, 4210752);
        this.l.b(bm.a("container.inventory"), 8, this.c - 96 + 2, 4210752);
        
        int x = (this.g - this.b) / 2;
        int y = (this.h - this.c) / 2;
                
        
        // This rectangle is the 16x17 area around the energy bar drawn at x+38, y+53; with neither
        // energy upgrade nothing is shown.
        if(mouseX >= x + 38 && mouseX < x + 54 && mouseY >= y + 52 && mouseY < y + 69)
    	{
    		if(this.container.furnace.hasFuelSource(BetterFurnaces.instance.icEnergyUpgrade))
    		{
    			this.drawEnergyBarTooltip(mouseX - this.n + 8, mouseY - this.o + 8,  (byte)0);
    		}
    		else if(this.container.furnace.hasFuelSource(BetterFurnaces.instance.bcEnergyUpgrade))
    		{
    			this.drawEnergyBarTooltip(mouseX - this.n + 8, mouseY - this.o + 8,  (byte)1);
    		}
    	}
    	
        else if(mouseX >= x + 75 && mouseX < x + 93 && mouseY >= y + 45 && mouseY < y + 79)
        { 
        	if(this.container.furnace.hasUpgrade(BetterFurnaces.instance.liquidUpgrade))
        	{
        		this.drawEnergyBarTooltip(mouseX - this.n + 8, mouseY - this.o + 8,  (byte)2);
        	}
        }
        
    }
	
	protected void a(float partialTicks, int mouseX, int mouseY)
	{
		int textureId;
		
		// The storage variant uses a separate sprite sheet, and every later blit of this pass
		// takes its sub-images from whichever sheet is bound here.
		if(container.furnace.hasStorageUpgrade)
		{
			textureId = this.f.o.b("/brinorex/mods/betterfurnaces/sprites/betterfurnaceall.png");
		}
		else
		{
			textureId = this.f.o.b("/brinorex/mods/betterfurnaces/sprites/betterfurnace.png");
		}

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.f.o.b(textureId);
		
		int x = (this.g - this.b) / 2;
        int y = (this.h - this.c) / 2;
		
        //BASE GUI//////////////////////////////
        this.b(x, y, 0, 0, this.b, this.c);
        ////////////////////////////////////////
        
        //BURN PROGRESS/////////////////////////
        int scaled;
        if(this.furnaceInventory.isBurning())
        {
        	scaled = this.furnaceInventory.getBurnTimeRemainingScaled(12);
        	// Flame drains from the top: at full burn (12) it draws 14 px from y+36 with texture v
        	// 0; at 6 it starts at y+42, v 6, 8 px tall.
        	this.b(x + 56, y + 36 + 12 - scaled, 
        			176, 
        			12 - scaled, 
        			14, 
        			scaled + 2);
        }
        ////////////////////////////////////////
        
        
        //COOK PROGRESS/////////////////////////
        scaled = this.furnaceInventory.getCookProgressScaled(24);
        // Arrow width is progress+1, so 0 still draws a 1-px sliver and 24 draws the full 25 px.
        this.b(x + 79, y + 34, 
        		176, 
        		14, 
        		scaled + 1, 
        		16);
        ////////////////////////////////////////
        
      
        ///IC2 ENERGY BAR/////////////////////
        if(this.container.furnace.hasFuelSource(BetterFurnaces.instance.icEnergyUpgrade))
        {
        	// 18x18 frame behind the bar; the IC2 branch wins if both energy upgrades are present.
        	this.b(x + 37, y + 52, 192, 31, 18, 18);
        	scaled = this.furnaceInventory.getICEnergyScaled(16);
        	// Bar fills upward from y+69: at 16 it draws from y+53 with texture v 31; at 4 it
        	// draws 4 px from y+65 with v 43.
        	this.b(x + 38, y + 53 + 16 - scaled, 
        			176, 
        			47 - scaled, 
        			16, 
        			scaled);
        }
        ////////////////////////////////////
        
        ///BC ENERGY BAR//////////////////////
        else if(this.container.furnace.hasFuelSource(BetterFurnaces.instance.bcEnergyUpgrade))
        {
        	this.b(x + 37, y + 52, 192, 31, 18, 18);
        	scaled = this.container.getBCEnergyScaled(16);
        	this.b(x + 38, y + 53 + 16 - scaled, 
        			176, 
        			47 - scaled, 
        			16, 
        			scaled);
        }
        ////////////////////////////////////
        
        
        if(container.furnace.hasUpgrade(BetterFurnaces.instance.liquidUpgrade))
        {
        	// The gauge is skipped when empty, because displayGauge with a zero level still draws
        	// a zero-height slice.
        	if(this.container.getScaledLiquid(32) > 0)
        	{
	        	this.displayGauge(x, y, 20, 76, this.container.getScaledLiquid(32), this.container.getFuelId(), this.container.getFuelMeta());
	        	// displayGauge binds the liquid's own texture, so the GUI sheet must be rebound
	        	// before the overlay below is drawn from it.
	        	this.f.o.b(textureId);
        	}
        	// Drawn after the liquid so the overlay sits on top of the fill.
        	this.b(x + 75, y + 45, 176, 49, 18, 34);
        }
	}
	
	/**
	 * Type 0 shows stored EU, 1 stored MJ, and 2 the liquid name and amount; any other value
	 * leaves the list empty and only the GL state is toggled.
	 */
	protected void drawEnergyBarTooltip(int mouseX, int mouseY, byte type)
    {
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        arw.a();
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        
        List tooltip = new ArrayList();
        
        if(type == 0)
        {
        	tooltip.add(this.container.furnace.icEnergyStored + " EU");
        }
        else if(type == 1)
        {
        	tooltip.add(this.container.referenceBCEnergyStored + " MJ");
        }
        else if(type == 2)
        {
        	if(this.container.referenceLiquid != null)
        	{
        		tooltip.add(bm.a(this.container.referenceLiquid.asItemStack().a() + ".name") +
        				": " + this.container.referenceLiquid.amount + " mB");
        	}
        	else
        	{
        		tooltip.add("No Liquid");
        	}
        }
        

        if (!tooltip.isEmpty())
        {
            int maxWidth = 0;

            for (int i = 0; i < tooltip.size(); ++i)
            {
                int lineWidth = this.l.a((String)tooltip.get(i));

                if (lineWidth > maxWidth)
                {
                    maxWidth = lineWidth;
                }
            }

            int tooltipX = mouseX + 12;
            int tooltipY = mouseY - 12;
            int height = 8;

            if (tooltip.size() > 1)
            {
                // One line is 8 px; each further line adds 10 plus a 2-px gap after the first, so
                // three lines give 8+2+20 = 30.
                height += 2 + (tooltip.size() - 1) * 10;
            }

            // keep the tooltip inside the screen
            if (this.o + tooltipY + height + 6 > this.h)
            {
                tooltipY = this.h - height - this.o - 6;
            }

            // Raised z levels put the tooltip in front of other drawing; they are reset to 0 after
            // the text.
            this.j = 300.0F;
            a.f = 300.0F;
            int backgroundColor = -267386864;
            this.a(tooltipX - 3, tooltipY - 4, tooltipX + maxWidth + 3, tooltipY - 3, backgroundColor, backgroundColor);
            this.a(tooltipX - 3, tooltipY + height + 3, tooltipX + maxWidth + 3, tooltipY + height + 4, backgroundColor, backgroundColor);
            this.a(tooltipX - 3, tooltipY - 3, tooltipX + maxWidth + 3, tooltipY + height + 3, backgroundColor, backgroundColor);
            this.a(tooltipX - 4, tooltipY - 3, tooltipX - 3, tooltipY + height + 3, backgroundColor, backgroundColor);
            this.a(tooltipX + maxWidth + 3, tooltipY - 3, tooltipX + maxWidth + 4, tooltipY + height + 3, backgroundColor, backgroundColor);
            int borderColorStart = 1347420415;
            // Halves each RGB channel of the start colour and keeps its top byte, giving a darker
            // end colour for the gradient border.
            int borderColorEnd = (borderColorStart & 16711422) >> 1 | borderColorStart & -16777216;
            this.a(tooltipX - 3, tooltipY - 3 + 1, tooltipX - 3 + 1, tooltipY + height + 3 - 1, borderColorStart, borderColorEnd);
            this.a(tooltipX + maxWidth + 2, tooltipY - 3 + 1, tooltipX + maxWidth + 3, tooltipY + height + 3 - 1, borderColorStart, borderColorEnd);
            this.a(tooltipX - 3, tooltipY - 3, tooltipX + maxWidth + 3, tooltipY - 3 + 1, borderColorStart, borderColorStart);
            this.a(tooltipX - 3, tooltipY + height + 2, tooltipX + maxWidth + 3, tooltipY + height + 3, borderColorEnd, borderColorEnd);

            for (int lineIndex = 0; lineIndex < tooltip.size(); ++lineIndex)
            {
                String line = (String)tooltip.get(lineIndex);
                this.l.a(line, tooltipX, tooltipY, -1);
                
                if (lineIndex == 0)
                {
                    // Extra 2 px under the first line, the same gap counted in the height above.
                    tooltipY += 2;
                }

                tooltipY += 10;
            }

            this.j = 0.0F;
            a.f = 0.0F;
        }

        // Restores the states disabled at entry, in reverse order.
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        arw.b();
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
    }
	
	/**
	 * Draws a liquid column of level pixels, growing upward from top+line+58 at left+col, using
	 * the icon of a block or item id.
	 */
	private void displayGauge(int left, int top, int line, int col, int level, int liquidId, int liquidMeta)
	{	
		int liquidImageId = 0;

		// Ids of zero or below mean no liquid, so nothing is bound or drawn.
		if(liquidId <= 0){return;}

		// The block array is tried first; an id outside it falls through to the item array.
		if(liquidId < amq.p.length && amq.p[liquidId] != null)
		{
			amq liquidBlock = amq.p[liquidId];
			ForgeHooksClient.bindTexture(liquidBlock.getTextureFile(), 0);
			liquidImageId = liquidBlock.cl;
		}
		else if(up.e[liquidId] != null)
		{
			up liquidItem = up.e[liquidId];
			ForgeHooksClient.bindTexture(liquidItem.getTextureFile(), 0);
			liquidImageId = liquidItem.b(liquidMeta);
		}
		else
		{
			return;
		}
		
		int iconRef = 16;
		// Icons sit in a 16-wide grid: index 37 gives row 2, column 5, that is texture offset (80,
		// 32).
		int iRow = liquidImageId / iconRef;
		int iCol = liquidImageId - iRow * iconRef;
		int scale;
		int start = 0;
		int x = left + col;
		int y = top + line + 58;
		// draw the liquid icon in 16px slices from the bottom up
		do 
		{
			// Fills in 16-px slices: level 32 draws 16 and 16; level 20 draws 16 then 4.
			if (level > iconRef) 
			{
				scale = iconRef;
				level -= iconRef;
			} 
			else 
			{
				scale = level;
				level = 0;
			}
			// A partial slice takes the bottom part of the icon (v offset 16 minus scale), so the
			// liquid surface stays at the top of the column.
			this.b(x, y - scale - start, iCol * iconRef, iRow * iconRef + (iconRef - scale), iconRef, scale);
			start += iconRef;
		} 
		while (scale != 0 && level != 0);
	}
}
