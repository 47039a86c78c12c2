package brinorex.mods.betterfurnaces;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import unnamed.agi;
import unnamed.akb;
import unnamed.amq;
import unnamed.any;
import unnamed.bq;
import unnamed.ke;
import unnamed.md;
import unnamed.px;
import unnamed.qx;
import unnamed.tj;
import unnamed.ur;
import unnamed.yc;
import unnamed.ym;

/**
 * Serves as both the idle and the active furnace block. isActive picks the front texture row and
 * whether flame particles are drawn.
 */
public class BlockBetterFurnace extends akb
{
	private Random furnaceRand = new Random();
	private final boolean isActive;
	/**
	 * This is true only while updateFurnaceBlockState swaps the block. During the swap, g skips
	 * resetting the facing, a(yc) returns no new tile entity, and the break handler drops nothing,
	 * so the existing tile entity and its contents survive.
	 */
	protected static boolean keepFurnaceInventory = false;

	public BlockBetterFurnace(int par1, boolean isactive)//par2 is for active
	{
		super(par1, agi.f);		
		b("bfurnace");
		if (isactive)
		a(1.0F);
		setTextureFile("/brinorex/mods/betterfurnaces/sprites/Blocks.png");
		isActive = isactive;
		c(5.0F);
		b(10.0F);
		a(i);
	}

	/**
	 * Both the idle and the active block drop the idle block id, whatever the arguments.
	 */
	public int a(int arg0, Random arg1, int arg2)
	{
		return BetterFurnaces.instance.furnaceIdle.cm;
	}//always drops the idle furnace block.

	/**
	 * Lists four variants, metadata 0 to 3, in the same order as the names in ItemBetterFurnace.
	 */
	public void a(int i, tj tabs, List list)
	{
		list.add(new ur(i, 1, 0));
		list.add(new ur(i, 1, 1));
		list.add(new ur(i, 1, 2));
		list.add(new ur(i, 1, 3));
	}

	public int b(int i)
	{
		return i;
	}

	@Override
	public void g(yc world, int x, int y, int z)
	{
		super.g(world, x, y, z);

		if (!keepFurnaceInventory)
		{
			setDefaultDirection(world, x, y, z);
		}
	}

	/**
	 * The default facing is 3. Later checks win, so a result from the x-axis pair (var7, var8)
	 * overrides one from the z-axis pair. A check changes dir only when exactly one of its two
	 * neighbours passes the amq.q test.
	 */
	private void setDefaultDirection(yc world, int x, int y, int z)
	{
		if (!world.I)
		{
			int var5 = world.a(x, y, z - 1);
			int var6 = world.a(x, y, z + 1);
			int var7 = world.a(x - 1, y, z);
			int var8 = world.a(x + 1, y, z);
			byte dir = 3;

			if (amq.q[var5] && !amq.q[var6])
			{
				dir = 3;
			}

			if (amq.q[var6] && !amq.q[var5])
			{
				dir = 2;
			}

			if (amq.q[var7] && !amq.q[var8])
			{
				dir = 5;
			}

			if (amq.q[var8] && !amq.q[var7])
			{
				dir = 4;
			}

			// The cast assumes the tile entity at this position is a TileEntityBetterFurnace.
			TileEntityBetterFurnace tebf = (TileEntityBetterFurnace)world.q(x, y, z);
			tebf.setDirFacing(dir);
		}
	}

	@SideOnly(Side.CLIENT)
	public int d(ym blockAccess, int x, int y, int z, int side)//tells what side to get texture from it should read from the tile entity.
	{
		int meta = blockAccess.h(x, y, z);
		TileEntityBetterFurnace tebf = (TileEntityBetterFurnace)blockAccess.q(x, y, z);

		// Top and bottom (sides 0 and 1) use cl + meta. The facing side uses +32 when idle or +48
		// when active, and the other sides use +16. For example, an idle furnace with meta 2 shows
		// cl + 34 on its front.
		return side != 1 && side != 0 ? side == tebf.getDirFacing() ? !isActive ? this.cl + meta + 32 : this.cl + meta + 48 : this.cl + meta + 16 : this.cl + meta;
	}

	@SideOnly(Side.CLIENT)
	public void a(yc world, int x, int y, int z, Random rand)
	{
		if (isActive)
		{
			TileEntityBetterFurnace tebf = (TileEntityBetterFurnace)world.q(x, y, z);
			int var6 = tebf.getDirFacing();
			float var7 = x + 0.5F;
			// Particles start in the lower 6/16 of the block, 0.52 from the centre so they sit
			// just outside the front face. var11 spreads them by up to ±0.3 along that face.
			float var8 = y + 0.0F + rand.nextFloat() * 6.0F / 16.0F;
			float var9 = z + 0.5F;
			float var10 = 0.52F;
			float var11 = rand.nextFloat() * 0.6F - 0.3F;

			if (var6 == 4)
			{
				world.a("smoke", var7 - var10, var8, var9 + var11, 0.0D, 0.0D, 0.0D);
				world.a("flame", var7 - var10, var8, var9 + var11, 0.0D, 0.0D, 0.0D);
			}
			else if (var6 == 5)
			{
				world.a("smoke", var7 + var10, var8, var9 + var11, 0.0D, 0.0D, 0.0D);
				world.a("flame", var7 + var10, var8, var9 + var11, 0.0D, 0.0D, 0.0D);
			}
			else if (var6 == 2)
			{
				world.a("smoke", var7 + var11, var8, var9 - var10, 0.0D, 0.0D, 0.0D);
				world.a("flame", var7 + var11, var8, var9 - var10, 0.0D, 0.0D, 0.0D);
			}
			else if (var6 == 3)
			{
				world.a("smoke", var7 + var11, var8, var9 + var10, 0.0D, 0.0D, 0.0D);
				world.a("flame", var7 + var11, var8, var9 + var10, 0.0D, 0.0D, 0.0D);
			}

		}
	}

	public int a(int par1, int par2)
	{
		// With no world to read a facing from, side 3 is drawn as the idle front (+32).
		return par1 != 1 && par1 != 0 ? par1 == 3 ? this.cl + par2 + 32 : this.cl + par2 + 16 : this.cl + par2;
	}//this is for icon

	// Call back
	// On Block Activated
	public boolean a(yc world, int x, int y, int z, qx entity, int par6, float par7, float par8, float par9)
	{
		// When world.I is set, this returns true without opening anything. GUI id 0 is opened only
		// in the branch below.
		if (world.I)
		{
			return true;
		}
		else if (!entity.ah())//if not sneaking, if sneaking then places the block in the hand.
		{
			TileEntityBetterFurnace tebf = (TileEntityBetterFurnace)world.q(x, y, z);

			if (tebf != null)
			{
				entity.openGui(BetterFurnaces.instance, 0, world, x, y, z);
			}

			return true;
		}
		else
		{
			return false;
		}
	}

	@Override
	public any a(yc var1)
	{
		// Returns null during a swap so the old tile entity is kept.
		return keepFurnaceInventory ? null : new TileEntityBetterFurnace();//makes a new tile entity for the furnace.
	}

	public void a(yc world, int x, int y, int z, md par5EntityLivingBase)
	{
		// The & 3 keeps the quarter index in 0 to 3 even for negative or large values. The index
		// maps 0→2, 1→5, 2→3, 3→4.
		int var6 = ke.c((double)(par5EntityLivingBase.z * 4.0F / 360.0F) + 0.5D) & 3;
		byte dir = 3;

		if (var6 == 0)
		{
			dir = 2;
		}

		if (var6 == 1)
		{
			dir = 5;
		}
		if (var6 == 2)
		{
			dir = 3;
		}
		if (var6 == 3)
		{
			dir = 4;
		}
		TileEntityBetterFurnace tebf = (TileEntityBetterFurnace)world.q(x, y, z);
		tebf.setDirFacing(dir);
	}

	@Override
	public void a(yc world, int x, int y, int z, int par5, int par6)//dropping...
	{
		if (!keepFurnaceInventory)
		{
			TileEntityBetterFurnace tileEntity = (TileEntityBetterFurnace)world.q(x, y, z);

			if (tileEntity != null)
			{
				// A fitted storage upgrade is given back as an item when the furnace is broken.
				if (tileEntity.hasStorageUpgrade)
				{
					float offsetX = furnaceRand.nextFloat() * 0.8F + 0.1F;
					float offsetY = furnaceRand.nextFloat() * 0.8F + 0.1F;
					float offsetZ = furnaceRand.nextFloat() * 0.8F + 0.1F;
					px item = new px(world, x + offsetX, y + offsetY, z + offsetZ, new ur(BetterFurnaces.instance.storageUpgrade));//add a storage upgrade to world.
					float motionScale = 0.05F;
					item.w = (float)furnaceRand.nextGaussian() * motionScale;
					item.x = (float)furnaceRand.nextGaussian() * motionScale + 0.2F;
					item.y = (float)furnaceRand.nextGaussian() * motionScale;
					world.d(item);
				}

				for (int slot = 0; slot < tileEntity.k_(); ++slot)
				{
					ur stack = tileEntity.a(slot);

					if (stack != null)
					{
						float offsetX = furnaceRand.nextFloat() * 0.8F + 0.1F;
						float offsetY = furnaceRand.nextFloat() * 0.8F + 0.1F;
						float offsetZ = furnaceRand.nextFloat() * 0.8F + 0.1F;

						while (stack.a > 0)
						{
							// Each stack drops in random clumps of 10 to 30, and the last clump
							// takes whatever remains. For example, 64 might split into 25, 30 and
							// 9.
							int amount = furnaceRand.nextInt(21) + 10;

							if (amount > stack.a)
							{
								amount = stack.a;
							}

							stack.a -= amount;
							px item = new px(world, x + offsetX, y + offsetY, z + offsetZ, new ur(stack.c, amount, stack.j()));

							if (stack.o())
							{
								item.d().d((bq)stack.p().b());
							}

							float motionScale = 0.05F;
							item.w = (float)furnaceRand.nextGaussian() * motionScale;
							item.x = (float)furnaceRand.nextGaussian() * motionScale + 0.2F;
							item.y = (float)furnaceRand.nextGaussian() * motionScale;
							world.d(item);
						}
					}
				}
			}
		}

		super.a(world, x, y, z, par5, par6);
	}

	public static void updateFurnaceBlockState(boolean isactive, yc world, int x, int y, int z)
	{
		if (!world.I)
		{
			int meta = world.h(x, y, z);
			TileEntityBetterFurnace tebf = (TileEntityBetterFurnace)world.q(x, y, z);
			byte dir = tebf.getDirFacing();
			// Set before the block change and cleared after it, so the swap neither resets facing,
			// creates a fresh tile entity, nor drops the contents.
			keepFurnaceInventory = true;

			if (isactive)
			{
				world.b(x, y, z, BetterFurnaces.instance.furnaceActive.cm);
			}
			else
			{
				world.b(x, y, z, BetterFurnaces.instance.furnaceIdle.cm);
			}

			keepFurnaceInventory = false;
			// The facing read before the swap is written back, and the old metadata (the furnace
			// tier) is reapplied.
			tebf.setDirFacing(dir);
			world.c(x, y, z, meta);

			if (tebf != null)
			{
				tebf.s();
				world.a(x, y, z, tebf);
			}
		}
	}
}
